/*
 * A form where the user files their own feedback: a category, a text body and up to three
 * pictures. Setup in onCreate fills the form from the "type" and "question" extras and starts the
 * category fetch behind a loading dialog. The deal* methods take the results of the category,
 * upload and commit controllers. Picked images are uploaded as soon as they are chosen, and the
 * returned strings are kept as the attachments. Commit sends the category id, content and those
 * attachments, and the activity closes only when the commit result is true.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.adapter.GridImageAdapter;
import com.quatenor.chery.chery.bean.FeedbackCategoryBean;
import com.quatenor.chery.chery.bean.MessageReadBean;
import com.quatenor.chery.chery.controller.FeedbackCategoryController;
import com.quatenor.chery.chery.controller.FeedbackCommitController;
import com.quatenor.chery.chery.controller.FeedbackUploadController;
import com.quatenor.chery.chery.dialog.RegisterBackDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.chery.view.FullyGridLayoutManager;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

/**
 * 自己提交意见
 */
public class FeedbackOwnActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.feedback_own_tv_category)
    TextView feedbackOwnTvCategory;
    @BindView(R.id.feedback_own_rl_category)
    RelativeLayout feedbackOwnRlCategory;
    @BindView(R.id.feedback_own_et_content)
    EditText feedbackOwnEtContent;
    @BindView(R.id.feedback_own_tv_et_max_num)
    TextView feedbackOwnTvEtMaxNum;
    @BindView(R.id.feedback_rv)
    RecyclerView feedbackRv;
    @BindView(R.id.feedback_tv_commit)
    TextView feedbackTvCommit;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.feedback_own_tv_star)
    TextView feedbackOwnTvStar;
    @BindView(R.id.feedback_own_iv_right)
    ImageView feedbackOwnIvRight;
    /**
     * Request code passed to the picture selector and matched again in onActivityResult.
     */
    public static final int PHOTO_SELECT_FEEDBACK = 88;

    /**
     * Kept in server order so a wheel position maps straight back to an entry; set only when the
     * fetch returns at least one item.
     */
    private List<FeedbackCategoryBean.ResultBean> categoryList;
    private SelectWheelPopW categoryPopw;
    /**
     * Category label passed in by the caller; when present, the category row is locked to it.
     */
    private String type;
    private String content;
    private GridImageAdapter gridImageAdapter;
    /**
     * Last set of picked images, handed back to the selector as the preselection so reopening the
     * gallery shows the earlier picks.
     */
    private List<LocalMedia> feedbackList;
    private FeedbackUploadController feedbackUploadController;
    /**
     * Strings returned by the last non-empty upload; stays null until one arrives, and is sent
     * as-is on commit.
     */
    private List<String> attachments;
    private FeedbackCommitController feedbackCommitController;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_own);
        ButterKnife.bind(this);
        // The loading dialog covers the category fetch and is closed in dealCategory or
        // dealErrorCategory.
        showDialog();
        titleName.setText(getString(R.string.feedback_own));
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The callback is registered before RequestPermission is called; on grant it clears the
        // picture selector's cache directory.
        setRequestPer(b -> {
            if (b) {
                PictureFileUtils.deleteCacheDirFile(FeedbackOwnActivity.this);
            } else {
                showToast(FeedbackOwnActivity.this, getString(R.string.picture_jurisdiction));
            }
        });
        RequestPermission(permission);
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("question");
        // A preset type disables the row, so initPopw can't be reached and categoryId has to come
        // from a name match in dealCategory.
        if (!StringUtils.isNull(type)) {
            feedbackOwnRlCategory.setEnabled(false);
            feedbackOwnTvCategory.setText(type);
        }
        if (!StringUtils.isNull(content)) {
            feedbackOwnEtContent.setText(content);
            // Counter text is the format string filled with the current length, e.g. a preset
            // question of 12 characters shows 12.
            feedbackOwnTvEtMaxNum.setText(String.format(getString(R.string.feedback_own_max_length), content.length()));
            checkEnable();
        }
        feedbackRv.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // Opens a gallery limited to three images, with compression and camera; results come back
        // to onActivityResult under PHOTO_SELECT_FEEDBACK.
        gridImageAdapter = new GridImageAdapter(this, 1, () -> {
            PictureSelector.create(FeedbackOwnActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .glideOverride(160, 160)
                    .isGif(false)
                    .selectionMedia(feedbackList)
                    .minimumCompressSize(100)
                    .forResult(PHOTO_SELECT_FEEDBACK);
        });
        feedbackRv.setAdapter(gridImageAdapter);
        feedbackOwnEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // content is updated before checkEnable runs, because checkEnable reads the field
                // and not the view.
                content = s.toString();
                feedbackOwnTvEtMaxNum.setText(String.format(getString(R.string.feedback_own_max_length), s.length()));
                checkEnable();
            }
        });
        new FeedbackCategoryController(this).getCategory();
        feedbackUploadController = new FeedbackUploadController(this);
        feedbackCommitController = new FeedbackCommitController(this);
    }

    /**
     * Commit is enabled only when StringUtils.isNull rejects neither the trimmed category label
     * nor content; it is rerun after every edit and category choice.
     */
    private void checkEnable() {
        if (StringUtils.isNull(feedbackOwnTvCategory.getText().toString().trim()) || StringUtils.isNull(content)) {
            feedbackTvCommit.setEnabled(false);
        } else {
            feedbackTvCommit.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the picture request code is handled; a cancelled pick leaves
        // feedbackList and the grid as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PHOTO_SELECT_FEEDBACK:
                        // The new pick replaces the old list, but the grid only shows it after
                        // dealUpload gets a non-empty result.
                        feedbackList = PictureSelector.obtainMultipleResult(data);
                        if (feedbackList != null && feedbackList.size() > 0) {
                            feedbackUploadController.upload(feedbackList);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The back arrow in the title bar shares the confirm-before-leave path with the system back
     * key.
     */
    @OnClick({R.id.feedback_own_rl_category, R.id.feedback_tv_commit, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_own_rl_category:
                initPopw(view);
                break;
            case R.id.feedback_tv_commit:
                initCommit();
                break;
            case R.id.ll_back:
                initBackDia();
                break;
        }
    }

    private void initCommit() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // categoryId comes from the wheel or from the type match; attachments may still be null if
        // no upload has returned.
        objectHashMap.put("categoryId", categoryId);
        objectHashMap.put("content", content);
        objectHashMap.put("attachments", attachments);
        feedbackCommitController.feedbackCommit(objectHashMap);
    }

    private void initPopw(View view) {
        // With no categories loaded, a toast is shown instead of the wheel.
        if (categoryList != null && categoryList.size() > 0) {
            String[] category = new String[categoryList.size()];
            for (int i = 0; i < categoryList.size(); i++) {
                category[i] = categoryList.get(i).getCategory();
            }
            // One popup instance is created on first use and reused after that.
            if (categoryPopw == null) {
                categoryPopw = new SelectWheelPopW();
            }
            categoryPopw.showPopw(this, view, category, new SelectWheelPopWOnClick() {
                @Override
                public void cancleOnClick() {

                }

                @Override
                public void sureOnClick(int position, String data) {
                    feedbackOwnTvCategory.setText(data);
                    // Labels were built in list order, so position indexes categoryList directly;
                    // e.g. labels [A, B, C] with B picked gives categoryList.get(1).getId().
                    categoryId = categoryList.get(position).getId();
                    checkEnable();
                }
            });
        } else {
            showToast(this, getString(R.string.feedback_own_no_category));
        }
    }

    /**
     * Back asks for confirmation, and only the confirm button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        initBackDia();
    }

    private void initBackDia() {
        new RegisterBackDialog(this, getString(R.string.feedback_own_back_dia_content),
                getString(R.string.chery_search_cancel), getString(R.string.btn_confirm), new UpgradeDialogOnClick() {
            @Override
            public void cancelOnClick(View view) {

            }

            @Override
            public void sureOnClick(View view) {
                finish();
            }
        }).show();
    }

    /**
     * Either extra may be null, which leaves the category row selectable and the content empty.
     */
    public static void startActivity(Activity activity, String type, String question) {
        Intent intent = new Intent(activity, FeedbackOwnActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("question", question);
        activity.startActivity(intent);
    }

    public void dealCategory(FeedbackCategoryBean bean) {
        List<FeedbackCategoryBean.ResultBean> result = bean.getResult();
        if (result != null && result.size() > 0) {
            categoryList = result;
            // If a type was preset, the arrow is hidden and the id of the category whose name
            // equals type is stored; the last match wins, and none leaves categoryId null.
            if (!StringUtils.isNull(type)) {
                feedbackOwnIvRight.setVisibility(View.INVISIBLE);
                for (FeedbackCategoryBean.ResultBean resultBean : result) {
                    if (type.equals(resultBean.getCategory())) {
                        categoryId = resultBean.getId();
                    }
                }
            }
        }
        // Runs whether or not any categories came back, so the loading dialog always closes here.
        dismissDialog();
    }

    public void dealUpload(MessageReadBean bean) {
        List<String> result = bean.getResult();
        if (result != null && result.size() > 0) {
            // The grid is refreshed with feedbackList only once the server returns at least one
            // attachment string.
            gridImageAdapter.setList(feedbackList);
            gridImageAdapter.notifyDataSetChanged();
            attachments = result;
        }
    }

    public void dealCommit(CommonBean bean) {
        // On a false result the activity stays open and the form keeps its values.
        if (bean.getResult()) {
            showToast(this, getString(R.string.upload_id_submit_success));
            finish();
        }
    }

    public void dealErrorCategory() {
        dismissDialog();
    }
}
