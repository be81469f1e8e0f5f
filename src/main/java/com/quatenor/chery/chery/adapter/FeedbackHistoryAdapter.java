/*
 * Fills a RecyclerView list of past feedback submissions, one row per
 * FeedbackHistoryBean.ResultBean, on top of BaseRecyclerAdapter, which calls onCreateHolder or
 * onCreateEmpty to make rows and onBind to fill them. Each bind writes the category, submit time,
 * content, reply text and reply time, and shows either the reply block or the no-reply label. When
 * the entry has attachments, the bind also builds a nested four-column image grid from their
 * paths. Missing strings and zero timestamps are written as empty text rather than skipped, so a
 * recycled row never keeps values from its previous entry.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.FeedbackHistoryBean;
import com.quatenor.chery.chery.view.FullyGridLayoutManager;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryAdapter extends BaseRecyclerAdapter<FeedbackHistoryBean.ResultBean, FeedbackHistoryAdapter.MyViewHolder> {

    /**
     * Used for string resources, for the image grid's layout manager and as the host for the
     * picture picker.
     */
    private Activity activity;

    private List<LocalMedia> itemList;

    public FeedbackHistoryAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against parent without being attached, so the list's layout params
        // apply. viewType is forwarded so the holder can decide whether to bind views.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_feedback_history, parent, false), viewType);
    }

    @Override
    public MyViewHolder onCreateEmpty(View emptyView, int type) {
        return new MyViewHolder(emptyView, type);
    }

    @Override
    public void onBind(MyViewHolder holder, int position, FeedbackHistoryBean.ResultBean listBean) {
        if (!StringUtils.isNull(listBean.getCategory())) {
            holder.itemFeedbackHistoryTitle.setText(listBean.getCategory());
        } else {
            holder.itemFeedbackHistoryTitle.setText("");
        }

        // A createTime of 0 is treated as absent. The format string is still applied with an empty
        // argument, so the label stays and only the time is blank.
        if (listBean.getCreateTime() != 0) {
            holder.itemFeedbackHistoryCommitTime.setText(String.format(activity.getString(R.string.feedback_history_commit_time), TimeUtils.timeToString(listBean.getCreateTime(), 6)));
        } else {
            holder.itemFeedbackHistoryCommitTime.setText(String.format(activity.getString(R.string.feedback_history_commit_time), ""));
        }

        if (!StringUtils.isNull(listBean.getContent())) {
            holder.itemFeedbackHistoryCommitContent.setText(listBean.getContent());
        } else {
            holder.itemFeedbackHistoryCommitContent.setText("");
        }

        // Both branches set both views, so exactly one of the reply block and the no-reply label
        // is visible on a recycled row.
        if (listBean.isReply()) {
            holder.itemFeedbackHistoryReply.setVisibility(View.VISIBLE);
            holder.itemFeedbackHistoryNoReply.setVisibility(View.GONE);
        } else {
            holder.itemFeedbackHistoryReply.setVisibility(View.GONE);
            holder.itemFeedbackHistoryNoReply.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isNull(listBean.getComment())) {
            holder.itemFeedbackHistoryReplyContent.setText(String.format(activity.getString(R.string.feedback_history_reply_content), listBean.getComment()));
        } else {
            holder.itemFeedbackHistoryReplyContent.setText("");
        }

        // The same zero-means-absent rule as the submit time, applied to updateTime for the reply
        // line.
        if (listBean.getUpdateTime() != 0) {
            holder.itemFeedbackHistoryReplyTime.setText(String.format(activity.getString(R.string.feedback_history_reply_time), TimeUtils.timeToString(listBean.getUpdateTime(), 6)));
        } else {
            holder.itemFeedbackHistoryReplyTime.setText(String.format(activity.getString(R.string.feedback_history_reply_time), ""));
        }

        //判断是否有照片
        if (listBean.getAttachments() != null && listBean.getAttachments().size() > 0) {
            holder.itemFeedbackHistoryRv.setVisibility(View.VISIBLE);
            // A new grid manager and a new image adapter are created on every bind, with four
            // images per row.
            holder.itemFeedbackHistoryRv.setLayoutManager(new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));

            // Each attachment string becomes a LocalMedia that carries only its path. For example,
            // three attachment paths give three entries in the grid.
            List<LocalMedia> itemList = new ArrayList<>();
            for (int i = 0; i < listBean.getAttachments().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(listBean.getAttachments().get(i));
                itemList.add(localMedia);
            }
            // The callback handed to GridImageAdapter opens the PictureSelector image gallery with
            // this row's attachments preselected and allows one to three picks. It delivers the
            // result to the activity's onActivityResult with request code 1.
            GridImageAdapter adapter = new GridImageAdapter(context, 2, () ->
                    // 进入相册
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(R.style.picture_default_style)//主题样式设置
                            .maxSelectNum(3)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(3)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                            .previewImage(true)// 是否可预览图片
                            .previewVideo(false)// 是否可预览视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .isGif(false)// 是否显示gif图片
                            .selectionMedia(itemList)// 是否传入已选图片
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(1)//结果回调onActivityResult code
            );
            adapter.setList(itemList);
            holder.itemFeedbackHistoryRv.setAdapter(adapter);
        } else {
            // Entries with a null or empty attachment list hide the grid entirely.
            holder.itemFeedbackHistoryRv.setVisibility(View.GONE);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind and stay null for a holder built with type 3.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_feedback_history_title)
        TextView itemFeedbackHistoryTitle;
        @BindView(R.id.item_feedback_history_commit_time)
        TextView itemFeedbackHistoryCommitTime;
        @BindView(R.id.item_feedback_history_commit_content)
        TextView itemFeedbackHistoryCommitContent;
        @BindView(R.id.item_feedback_history_rv)
        RecyclerView itemFeedbackHistoryRv;
        @BindView(R.id.item_feedback_history_reply_content)
        TextView itemFeedbackHistoryReplyContent;
        @BindView(R.id.item_feedback_history_reply_time)
        TextView itemFeedbackHistoryReplyTime;
        @BindView(R.id.item_feedback_history_reply)
        LinearLayout itemFeedbackHistoryReply;
        @BindView(R.id.item_feedback_history_no_reply)
        TextView itemFeedbackHistoryNoReply;

        public MyViewHolder(View itemView, int type) {
            super(itemView);
            // the empty view has none of the bound views
            if (type == 3) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
