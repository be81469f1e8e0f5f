package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.NotificationCenterGetDetailListBean;
import com.quatenor.chery.util.StringUtils;

/**
 * Lists notification messages. Each row shows a title, content, an unread marker and an optional
 * thumbnail, and passes taps to the registered OnItemClick.
 */
public class NotificationCenterDetailAdapter extends BaseRecyclerAdapter<NotificationCenterGetDetailListBean.DataBean.MessagesBean, NotificationCenterDetailAdapter.MyViewHolder> {
    private Activity activity;
    private OnItemClick onItemClick;

    public NotificationCenterDetailAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_notification_center_detail, parent, false),viewType);
    }


    @Override
    public void onBind(MyViewHolder holder, final int RealPosition, NotificationCenterGetDetailListBean.DataBean.MessagesBean bean) {

        if (!StringUtils.isNull(bean.getTitle())){
            holder.notificationCenterDetailTvTitle.setText(bean.getTitle());
        }
        // Both branches set visibility because holders are recycled, so a row must not keep the
        // marker of the message it showed before.
        if (!bean.isIsRead()){
            //未读
            holder.notificationCenterDetailTvRed.setVisibility(View.VISIBLE);
        }else {
            //已读
            holder.notificationCenterDetailTvRed.setVisibility(View.GONE);
        }
        if (!StringUtils.isNull(bean.getContent())){
            holder.notificationCenterDetailTvContent.setText(bean.getContent());
        }
        // The thumbnail is hidden when the URL is empty, so a recycled row never shows the image
        // of an earlier message.
        if (!StringUtils.isNull(bean.getThumbnailUrl())){
            holder.notificationCenterDetailIvImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(bean.getThumbnailUrl()).into(holder.notificationCenterDetailIvImage);
        }else {
            holder.notificationCenterDetailIvImage.setVisibility(View.GONE);
        }

        // The listener reads onItemClick at tap time, so a callback set after binding still works.
        // With none set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null){
                onItemClick.onItemClick(bean);
            }
        });

    }

    /**
     * Returns createdAt of the message at pos. pos must be a valid index into mDatas.
     */
    public long getTime(int pos) {
        return mDatas.get(pos).getCreatedAt();
    }

    public interface OnItemClick{
        void onItemClick(NotificationCenterGetDetailListBean.DataBean.MessagesBean bean);
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_center_detail_tv_title)
        TextView notificationCenterDetailTvTitle;
        @BindView(R.id.notification_center_detail_tv_content)
        TextView notificationCenterDetailTvContent;
        @BindView(R.id.notification_center_detail_tv_red)
        TextView notificationCenterDetailTvRed;
        @BindView(R.id.notification_center_detail_iv_image)
        ImageView notificationCenterDetailIvImage;

        /**
         * For view type 3 ButterKnife is skipped and every bound field stays null, so onBind must
         * not be given such holders.
         */
        public MyViewHolder(View view, int viewType) {
            super(view);
            // view type 3 has no views to bind
            if (viewType == 3) {
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateEmpty(View view, int viewType) {
        return new MyViewHolder(view, viewType);
    }

    /**
     * True only for the last index. With an empty list the target is -1, so no position matches.
     */
    public boolean isItemFoot(int pos) {
        if (pos == mDatas.size() - 1) {
            return true;
        } else {
            return false;
        }
    }
}
