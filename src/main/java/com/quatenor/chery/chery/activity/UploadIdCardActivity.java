/*
 * Drives the upload and recognition of the front and back of an identity card, then submits the
 * recognised details for verification. Tapping either card image sets imageType and opens a photo
 * popup; the camera or gallery result is cropped, compressed and uploaded. dealUploadData then
 * stores the returned fileId and calls discernImage, which fills the form and stores the
 * recognised bean for that side. checkEnAble gates the submit button, and initBtnSubmit validates,
 * confirms and sends everything through SetBatchController, with dealResult closing the screen on
 * success. When launched with authType 2 the screen is read-only and instead loads previously
 * submitted data from the server.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.IdCardBackBean;
import com.quatenor.chery.bean.IdCardForntBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.CardBean;
import com.quatenor.chery.chery.controller.SetBatchController;
import com.quatenor.chery.chery.controller.UploadImageController;
import com.quatenor.chery.chery.dialog.CommonDialogOnClick;
import com.quatenor.chery.chery.dialog.DiscernFailDialog;
import com.quatenor.chery.chery.dialog.IdCardAuthAgainDialog;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

import org.json.JSONArray;
import org.json.JSONObject;

// 上传身份证
public class UploadIdCardActivity extends PageBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.upload_picture_reverse)
    ImageView uploadPictureReverse;
    @BindView(R.id.upload_picture_front)
    ImageView uploadPictureFront;
    @BindView(R.id.upload_tv_btn)
    TextView uploadTvBtn;
    @BindView(R.id.upload_tv_title)
    TextView uploadTvTitle;
    @BindView(R.id.upload_tv_info)
    TextView uploadTvInfo;
    @BindView(R.id.upload_iv_id_auth)
    ImageView uploadIvIdAuth;
    @BindView(R.id.upload_et_name)
    EditText uploadEtName;
    @BindView(R.id.upload_tv_gender)
    TextView uploadTvGender;
    @BindView(R.id.upload_et_num)
    EditText uploadEtNum;
    @BindView(R.id.upload_ll_info)
    LinearLayout uploadLlInfo;
    @BindView(R.id.upload_ll_gender)
    LinearLayout uploadLlGender;

    /**
     * Built lazily on the first picture tap and reused for both card sides.
     */
    private PopupWindow photoPow;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: PHOTO_ZOOM
     * for a gallery pick, PHOTO_HRAPH for a camera shot, PHOTO_RESULT for the crop output.
     */
    public static final int PHOTO_ZOOM = 2;// 缩放
    public static final int PHOTO_RESULT = 3;// 结果
    public static final int PHOTO_HRAPH = 4;// 拍照
    /**
     * Path of the image being taken; takePhoto sets it and onActivityResult rebuilds the camera
     * URI from it, so it is saved across recreation.
     */
    private String tmpImage = "";
    /**
     * fileId returned by the upload of the front image; a non-empty value is required by
     * checkEnAble and sent as forntUrl.
     */
    private String pictureLeft;
    /**
     * fileId returned by the upload of the back image, sent as backUrl.
     */
    private String pictureRight;
    /**
     * Points at the crop output file; read when the PHOTO_RESULT result arrives.
     */
    private Uri uriTempFile;
    /**
     * Which side the current pick/crop/upload/recognise pass is for: 1 means front, 2 means back.
     * It stays set until the next image tap.
     */
    private int imageType;
    /**
     * Chooses the confirmation text in initBtnSubmit; values other than 1 and 2 leave it empty.
     */
    private int auth;
    /**
     * Recognition results per side; each is null until discernImage succeeds for that side, and
     * initBtnSubmit refuses to submit while either is null.
     */
    private IdCardForntBean.ResultBean idCardForntBean;
    private IdCardBackBean.ResultBean idCardBackBean;

    private SetBatchController setBatchController;

    private SelectWheelPopW genderPop = new SelectWheelPopW();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id_card);
        ButterKnife.bind(this);
        // Restores the paths so a result delivered after the activity was recreated still finds
        // its image and crop file.
        if (savedInstanceState != null) {
            tmpImage = savedInstanceState.getString("tmpImage", "");
            uriTempFile = savedInstanceState.getParcelable("uriTempFile");
        }

        // All three extras default to 0 when the launcher omits them.
        int authType = getIntent().getIntExtra("authType", 0);
        int from = getIntent().getIntExtra("from", 0);
        auth = getIntent().getIntExtra("auth", 0);


        // from == 1 selects one set of title and hint strings; every other value uses the
        // alternative set.
        if (from == 1) {
            titleName.setText(getString(R.string.new_upgrade_id_card));
            uploadTvTitle.setText(getString(R.string.upload_id_top));
            uploadTvInfo.setText(getString(R.string.upload_id_info));
        } else {
            titleName.setText(getString(R.string.upload_id_title_legal));
            uploadTvTitle.setText(getString(R.string.upload_id_top_legal));
            uploadTvInfo.setText(getString(R.string.upload_id_info_legal));
        }

        // authType 2 means already verified: images and fields are locked, the submit button is
        // hidden and the stored data is fetched. The loading dialog shown here is dismissed on
        // every path of initInfo.
        if (authType == 2) {
            // 已认证
            showDialog();
            uploadPictureFront.setEnabled(false);
            uploadPictureReverse.setEnabled(false);
            uploadLlInfo.setVisibility(View.VISIBLE);
            uploadTvBtn.setVisibility(View.GONE);
            uploadIvIdAuth.setVisibility(View.VISIBLE);
            uploadEtNum.setFocusable(false);
            uploadEtName.setFocusable(false);
            uploadLlGender.setEnabled(false);

            initInfo();
        } else {
            // 未认证
            uploadPictureFront.setEnabled(true);
            uploadPictureReverse.setEnabled(true);
            uploadLlInfo.setVisibility(View.GONE);
            uploadTvBtn.setVisibility(View.VISIBLE);
            uploadIvIdAuth.setVisibility(View.GONE);
            uploadEtNum.setFocusable(true);
            uploadEtName.setFocusable(true);
            uploadLlGender.setEnabled(true);
        }

        llBack.setOnClickListener(v -> finish());

        // Both text watchers re-evaluate the submit button after each edit of name or number.
        uploadEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnAble();
            }
        });

        uploadEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnAble();
            }
        });

        // Created last; only idCardAuth uses it, and that runs after user interaction.
        setBatchController = new SetBatchController(this);
    }

    /**
     * Saves the image path and crop URI that onCreate restores.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tmpImage", tmpImage);
        outState.putParcelable("uriTempFile", uriTempFile);
    }

    private void initInfo() {
        // Fetches the stored verification data for the read-only mode.
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/getMessage?type=1";

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    CardBean cardBean = new Gson().fromJson(result, CardBean.class);
                    // setUi dismisses the loading dialog itself; the else branch, the catch and
                    // onFailure cover the other outcomes.
                    if (cardBean != null && null != cardBean.getResult()) {
                        CardBean.DataBean dataBean = cardBean.getResult();
                        setUi(dataBean);
                    } else {
                        dismissDialog();
                    }
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
            }
        });
    }

    /**
     * Only non-empty values overwrite the views, so missing fields keep their layout defaults.
     */
    private void setUi(CardBean.DataBean dataBean) {
        if (!StringUtils.isNull(dataBean.getForntUrl())) {
            loadPicture(dataBean.getForntUrl(), uploadPictureFront);
        }
        if (!StringUtils.isNull(dataBean.getBackUrl())) {
            loadPicture(dataBean.getBackUrl(), uploadPictureReverse);
        }

        if (null != dataBean.getIdCardFornt()) {
            if (!StringUtils.isNull(dataBean.getIdCardFornt().getPersonName())) {
                uploadEtName.setText(dataBean.getIdCardFornt().getPersonName());
            }

            if (!StringUtils.isNull(dataBean.getIdCardFornt().getPersonId())) {
                uploadEtNum.setText(dataBean.getIdCardFornt().getPersonId());
            }

            if (!StringUtils.isNull(dataBean.getIdCardFornt().getPersonSex())) {
                uploadTvGender.setText(dataBean.getIdCardFornt().getPersonSex());
            }
        }

        dismissDialog();
    }

    /**
     * imageType is set before the popup opens because the later upload and recognition steps read
     * it to decide which side they update.
     */
    @OnClick({R.id.upload_picture_reverse, R.id.upload_picture_front, R.id.upload_tv_btn, R.id.upload_ll_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_picture_reverse:
                imageType = 2;
                showPicturePop(view);
                break;
            case R.id.upload_picture_front:
                imageType = 1;
                showPicturePop(view);
                break;
            case R.id.upload_tv_btn:
                initBtnSubmit();
                break;
            case R.id.upload_ll_gender:
                // The chosen string is written straight into the gender view; gender is not part
                // of checkEnAble, so choosing it does not change the button state.
                String[] content = {"男", "女"};
                genderPop.showPopw(UploadIdCardActivity.this, view, content, new SelectWheelPopWOnClick() {
                    @Override
                    public void cancleOnClick() {

                    }

                    @Override
                    public void sureOnClick(int index, String str) {
                        uploadTvGender.setText(str);
                    }
                });
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: the number format first, then front
     * recognition, then back recognition.
     */
    private void initBtnSubmit() {
        if (!TestPhoneOrOthersUtils.isIDCard(uploadEtNum.getText().toString())) {
            showToast(UploadIdCardActivity.this, getString(R.string.common_id_card_fail));
            return;
        }

        if (null == idCardForntBean) {
            showToast(UploadIdCardActivity.this, getString(R.string.upload_id_front_discern_fail));
            return;
        }

        if (null == idCardBackBean) {
            showToast(UploadIdCardActivity.this, getString(R.string.upload_id_back_discern_fail));
            return;
        }

        // content stays empty when auth is neither 1 nor 2, and the dialog is then shown without
        // that text.
        String content = "";
        switch (auth) {
            case 1:
                content = getString(R.string.auth_id_card_content_one);
                break;
            case 2:
                content = getString(R.string.auth_id_card_content_two);
                break;
        }
        String mName = uploadEtName.getText().toString().trim();
        String mGender = uploadTvGender.getText().toString().trim();
        String mNum = uploadEtNum.getText().toString().trim();
        // The confirmation dialog shows the trimmed name, gender and number; only its confirm
        // button leads to idCardAuth.
        new IdCardAuthAgainDialog(this, content, String.format(getString(R.string.auth_id_card_name), mName),
                String.format(getString(R.string.auth_id_card_gender), mGender), String.format(getString(R.string.auth_id_card_num), mNum), new CommonDialogOnClick() {
            @Override
            public void sureOnClick(View view) {
                idCardAuth();
            }

            @Override
            public void cancelOnClick(View view) {
            }
        }).show();

    }

    /**
     * Builds the submission body. Values in the form, which the user may have edited, overwrite
     * the recognised name, number and sex on the front bean before it is sent. The back bean is
     * sent as returned by recognition.
     */
    private void idCardAuth() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("forntUrl", pictureLeft);
        hashMap.put("backUrl", pictureRight);
        if (null != idCardForntBean) {
            idCardForntBean.setPersonName(uploadEtName.getText().toString());
            idCardForntBean.setPersonId(uploadEtNum.getText().toString());
            idCardForntBean.setPersonSex(uploadTvGender.getText().toString());
            hashMap.put("idCardFornt", idCardForntBean);
        }

        if (null != idCardBackBean) {
            hashMap.put("idCardBack", idCardBackBean);
        }

        setBatchController.setBatch(hashMap);
    }

    /**
     * Enables submit only when the name, the number and both uploaded fileIds are non-empty.
     * Gender and the recognition beans are not checked here but in initBtnSubmit.
     */
    private void checkEnAble() {
        if (!StringUtils.isNull(uploadEtName.getText().toString()) &&
                !StringUtils.isNull(uploadEtNum.getText().toString()) &&
                !StringUtils.isNull(pictureLeft) &&
                !StringUtils.isNull(pictureRight)) {
            uploadTvBtn.setEnabled(true);
        } else {
            uploadTvBtn.setEnabled(false);
        }
    }

    private void showPicturePop(View view) {
        // Sets a timestamped path in external storage; if the camera is chosen, takePhoto replaces
        // it with a path in the app's external cache.
        tmpImage = Environment.getExternalStorageDirectory() + "/" + DateUtils.
                getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg";
        // The popup is inflated once, with the first anchor view; later calls only show it again
        // at the bottom of the current view.
        if (photoPow == null) {
            initPopw(view);
        }
        photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    void initPopw(View view) {
        @SuppressLint("InflateParams")
        View v = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);

        // Tapping the background layer or the cancel item only dismisses the popup.
        v.findViewById(R.id.lay).setOnClickListener(view1 -> photoPow.dismiss());
        v.findViewById(R.id.tv_cancel).setOnClickListener(view12 -> photoPow.dismiss());

        // The camera is opened only after the base class reports that the CAMERA permission was
        // granted; the callback is registered before the request.
        v.findViewById(R.id.tv_take).setOnClickListener(view13 -> {
            String[] permission = {Manifest.permission.CAMERA};
            super.setRequestPer(result -> {
                if (result) {
                    photoPow.dismiss();
                    takePhoto();
                }

            });
            super.RequestPermission(permission);
        });

        // The gallery path works the same way, gated on READ_EXTERNAL_STORAGE.
        v.findViewById(R.id.tv_select).setOnClickListener(view14 -> {
            String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
            super.setRequestPer(result -> {
                if (result) {
                    photoPow.dismiss();
                    getPhoto();
                }
            });

            UploadIdCardActivity.super.RequestPermission(permission);
        });

        // Full-screen and focusable; a background drawable together with outside touch lets
        // touches outside the content dismiss it.
        photoPow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    /**
     * 从相册获取图片
     */
    private void getPhoto() {
        // Gallery pick of any image type; the returned URI is handled under PHOTO_ZOOM.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        // Asks the camera to write straight to a file in the app's external cache, or shows a
        // toast when external storage is not mounted.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(getExternalCacheDir(), DateUtils.
                    getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg");// 将要保存图片的路径
            tmpImage = file.getPath();
            Uri imageUri;
            // 版本判断
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, PHOTO_HRAPH);
        } else {
            showToast(this, this.getString(R.string.main_sd_not_find));
        }
    }

    /**
     * Cancelled or failed results are ignored. A gallery pick crops the returned URI. A camera
     * shot rebuilds the same URI type that takePhoto used from tmpImage. A finished crop
     * compresses the file behind uriTempFile and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片缩放
            if (requestCode == PHOTO_ZOOM) {
                if (null != data) {
                    data.getData();
                    crop(data.getData());
                }
            } else if (requestCode == PHOTO_HRAPH) {
                crop(Build.VERSION.SDK_INT >= 24
                        ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", new File(tmpImage))
                        : Uri.fromFile(new File(tmpImage)));
            } else if (requestCode == PHOTO_RESULT) {
                addAvatarForUnderIE10(FileUtils.compressImage(uriTempFile.getPath()));
            }
        }
    }

    /**
     * Glide loads the image from a URL or path into the given view.
     */
    private void loadPicture(String picture, ImageView imageView) {
        Glide.with(this)
                .load(picture)
                .into(imageView);
    }

    /**
     * 上传图片
     */

    private void addAvatarForUnderIE10(String tmpImage) {
        // The upload type is "01" for the front (imageType 1) and "02" otherwise. A missing file
        // is only logged, and the request is still sent with just the type.
        final File file = new File(tmpImage);
        String type = imageType == 1 ? "01" : "02";

        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        requestParams.put("type", type);

        final String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/file/upload";
        // A new controller is created for each upload; the server reply is parsed by
        // dealUploadData.
        UploadImageController uploadImageController = new UploadImageController(this);
        uploadImageController.upload(requestParams, url);
    }

    /**
     * Clears the stored bean for this side first, so a failed recognition of a new image cannot
     * leave an older result counting toward submission.
     */
    private void discernImage(String path) {
        String type = imageType == 1 ? "01" : "02";
        if ("01".equals(type)) {
            idCardForntBean = null;
        } else {
            idCardBackBean = null;
        }
        // 识别成功后再调实名认证
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/identify";

        // Request body has the shape {"type":"01","upLoadDto":{"path":path}}.
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap.put("type", type);
        hashMap1.put("path", path);
        hashMap.put("upLoadDto", hashMap1);

        AsyncHttpClientUtil.post(url, hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // For the front, the recognised name, number and sex are shown and placed in
                    // the form, with the cursor at the end of each field; if both are present,
                    // focus ends on the number field. For the back, only the bean is kept.
                    if ("01".equals(type)) {
                        IdCardForntBean idCardForntBeans = new Gson().fromJson(result, IdCardForntBean.class);
                        if (null != idCardForntBeans) {
                            idCardForntBean = idCardForntBeans.getResult();
                            String name = idCardForntBean.getPersonName();
                            String id = idCardForntBean.getPersonId();
                            String gender = idCardForntBean.getPersonSex();
                            uploadLlInfo.setVisibility(View.VISIBLE);

                            if (!StringUtils.isNull(name)) {
                                uploadEtName.setText(name);
                                uploadEtName.requestFocus();
                                uploadEtName.setSelection(name.length());
                            }

                            if (!StringUtils.isNull(id)) {
                                uploadEtNum.setText(id);
                                uploadEtNum.requestFocus();
                                uploadEtNum.setSelection(id.length());
                            }

                            if (!StringUtils.isNull(gender)) {
                                uploadTvGender.setText(gender);
                            }
                        }
                    } else {
                        IdCardBackBean idCardBackBeans = new Gson().fromJson(result, IdCardBackBean.class);
                        if (null != idCardBackBeans) {
                            idCardBackBean = idCardBackBeans.getResult();
                        }
                    }
                    // Runs after either side so the button reflects the new state.
                    checkEnAble();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing errors are routed into onFailure with code -1, which shows the
                    // failure dialog.
                    onFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // When the code is 603, the same path is posted again; any other code shows the
                // failure dialog.
                if (code == 603) {
                    discernImage(path);
                } else {
                    // 识别失败
                    new DiscernFailDialog(UploadIdCardActivity.this, new CommonDialogOnClick() {
                        @Override
                        public void sureOnClick(View view) {
                            // Confirming reopens the picture popup anchored on the image for the
                            // current side, and imageType still points at that side.
                            if (imageType == 1) {
                                view = uploadPictureFront;
                            } else if (imageType == 2) {
                                view = uploadPictureReverse;
                            }
                            showPicturePop(view);
                        }

                        @Override
                        public void cancelOnClick(View view) {
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Crops into a fixed small.jpg in the app's external cache. The file is deleted and recreated
     * each time, so every crop replaces the previous one. uriTempFile points at it for the
     * PHOTO_RESULT step.
     */
    private void crop(Uri uri) {
        // 裁剪后保存到文件中
        File file = new File(getExternalCacheDir(), "small.jpg");
        try {
            if (file.exists()) {//存在将其删除
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        uriTempFile = Uri.fromFile(file);
        // Uses the system crop action and grants the receiver read and write access to the URIs.
        // It sets a free crop box, JPEG output, no face detection and scaling, and writes the
        // result to uriTempFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置数据uri和类型为image
        intent.setDataAndType(uri, "image/*");
        //调整框可编辑
        intent.putExtra("crop", "true");
        // 宽高比
        intent.putExtra("aspectX", 0.1);
        intent.putExtra("aspectY", 0.1);
        //设置格式为JPEG
        intent.putExtra("outputFormat", "JPEG");

        intent.putExtra("noFaceDetection", true);
        //是否缩放图像
        intent.putExtra("scale", true);
        //保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        //回调结果为PHOTO_RESULT
        startActivityForResult(intent, PHOTO_RESULT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Per the comments, request code 1 is the camera permission and 2 is storage; only the
        // first grant result is checked. Code 1 returns without calling super, while code 2 and
        // any other code fall through to super.
        if (requestCode == 1) {// 相机权限

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//判断是否授权
                photoPow.dismiss();
                takePhoto();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//判断是否授权
                getPhoto();
                photoPow.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Launch helper; the three extras are read back in onCreate, where a missing value becomes 0.
     */
    public static void startActivity(Activity activity, int authType, int from, int auth) {
        Intent intent = new Intent(activity, UploadIdCardActivity.class);
        intent.putExtra("authType", authType);
        intent.putExtra("from", from);
        intent.putExtra("auth", auth);
        activity.startActivity(intent);
    }

    /**
     * A false result does nothing. On success it shows a toast, sends a broadcast with a fixed
     * action so listeners can react, and closes this screen.
     */
    public void dealResult(CommonBean commonBean) {
        if (!commonBean.getResult()) {
            return;
        }

        showToast(UploadIdCardActivity.this, getString(R.string.upload_id_submit_success));
        Intent intent = new Intent();
        intent.setAction("chery_person_detail_finish");
        sendBroadcast(intent);
        finish();
    }

    /**
     * Parses an upload reply shaped like {"result":[{"fileId":...,"path":...}]} and uses only the
     * first element. With imageType 2, for example, the fileId goes to pictureRight and the path
     * is shown in the back image. The path is then sent for recognition. An empty or missing array
     * does nothing, and exceptions are only logged.
     */
    public void dealUploadData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray array = jsonObject.optJSONArray("result");
            if (array != null && array.length() > 0) {
                JSONObject obj = array.optJSONObject(0);
                if (imageType == 1) {
                    pictureLeft = obj.optString("fileId");
                    loadPicture(obj.optString("path"), uploadPictureFront);
                } else {
                    pictureRight = obj.getString("fileId");
                    loadPicture(obj.optString("path"), uploadPictureReverse);
                }

                discernImage(obj.optString("path"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
