/*
 * Lets the user complete a profile with a display name, an avatar, a gender, and a province and
 * city, which submit sends together to PerfectInformationSubmitController. The avatar flow runs
 * across several activity results. The upload image opens a popup, and a granted permission starts
 * the camera or the gallery. onActivityResult then passes the picture to a system crop with a
 * square frame, and the crop output is compressed and uploaded. dealUploadData stores the returned
 * address in data for the next submit. tmpImage and uritempFile carry paths between these steps
 * and are kept in the saved state so they survive recreation while another app is on top.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.controller.PerfectInformationSubmitController;
import com.quatenor.chery.chery.controller.UploadImageController;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class PerfectInformationActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.perfect_information_et_name)
    EditText perfectInformationEtName;
    @BindView(R.id.perfect_information_iv_delete)
    ImageView perfectInformationIvDelete;
    @BindView(R.id.perfect_information_iv_upload)
    ImageView perfectInformationIvUpload;
    @BindView(R.id.perfect_information_tv_man)
    TextView perfectInformationTvMan;
    @BindView(R.id.perfect_information_tv_woman)
    TextView perfectInformationTvWoman;
    @BindView(R.id.perfect_information_rl_address)
    RelativeLayout perfectInformationRlAddress;
    @BindView(R.id.perfect_information_tv_address)
    TextView perfectInformationTvAddress;
    @BindView(R.id.perfect_information_tv_submit)
    TextView perfectInformationTvSubmit;
    /**
     * File Uri the crop writes to; set in crop and read when the PHOTORESOULT result arrives.
     */
    private Uri uritempFile;
    /* 用来标识请求照相功能的activity */
    public static final int PHOTOHRAPH = 4;
    /* 用来标识请求gallery的activity */
    public static final int PHOTOZOOM = 2;
    /* 用来标识请求裁剪图片后的activity */
    public static final int PHOTORESOULT = 3;
    /**
     * Path of the camera photo; takePhoto sets it before launching the camera, and
     * onActivityResult reads it back.
     */
    private String tmpImage;
    /**
     * Avatar address from the last successful upload, sent as avatarUrl; null until an upload
     * succeeds.
     */
    private String data;
    private PopupWindow photoPow;
    private PerfectInformationSubmitController perfectInformationSubmitController;
    /**
     * -2 is sent as the gender when neither option was tapped; 0 and 1 come from the man and woman
     * buttons.
     */
    private int gender = -2;
    /**
     * Filled by the picker in initProvince; still null at submit time if no address was picked.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        ButterKnife.bind(this);
        // Restores the paths that onActivityResult needs when the activity was recreated while the
        // camera or crop app was open.
        if (savedInstanceState != null) {
            tmpImage = savedInstanceState.getString("tmpImage");
            uritempFile = savedInstanceState.getParcelable("uritempFile");
        }

        titleName.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);

        perfectInformationEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables submit, even spaces only; submit makes the real name
                // check on the trimmed text.
                if (s.length() > 0) {
                    perfectInformationIvDelete.setVisibility(View.VISIBLE);
                    perfectInformationTvSubmit.setEnabled(true);
                } else {
                    perfectInformationIvDelete.setVisibility(View.GONE);
                    perfectInformationTvSubmit.setEnabled(false);
                }
            }
        });

        perfectInformationSubmitController = new PerfectInformationSubmitController(this);

    }

    @OnClick({R.id.perfect_information_iv_delete, R.id.perfect_information_iv_upload, R.id.perfect_information_tv_man,
            R.id.perfect_information_tv_woman, R.id.perfect_information_rl_address, R.id.perfect_information_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perfect_information_iv_delete:
                perfectInformationEtName.setText("");
                break;
            case R.id.perfect_information_iv_upload:
                // Provisional path only; takePhoto replaces it with a file in the app's external
                // cache dir before the camera starts.
                tmpImage = Environment.getExternalStorageDirectory() + "/" + DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg";
                // The popup is built once and reused on later taps.
                if (photoPow == null) {
                    initPopw(view);
                }
                photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.perfect_information_tv_man:
                gender = 0;
                perfectInformationTvMan.setSelected(true);
                perfectInformationTvWoman.setSelected(false);
                break;
            case R.id.perfect_information_tv_woman:
                gender = 1;
                perfectInformationTvMan.setSelected(false);
                perfectInformationTvWoman.setSelected(true);
                break;
            case R.id.perfect_information_rl_address:
                //弹出省市区
                initProvince();
                break;
            case R.id.perfect_information_tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        String name = perfectInformationEtName.getText().toString().trim();
        // The trimmed name must pass isChinese or isEnglish and be at least 2 characters long; a
        // single character is rejected with a toast even if it passes the character check.
        if ((TestPhoneOrOthersUtils.isChinese(name) || TestPhoneOrOthersUtils.isEnglish(name)) && name.length() > 1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("displayName", perfectInformationEtName.getText().toString().trim());
            hashMap.put("gender", gender);
            hashMap.put("province", province);
            hashMap.put("provinceCode", provinceCode);
            hashMap.put("city", city);
            hashMap.put("cityCode", cityCode);
            // data is the uploaded avatar address, or null when no upload has finished.
            hashMap.put("avatarUrl", data);
            perfectInformationSubmitController.perfectInformationSubmit(hashMap);
        } else {
            showToast(this, getString(R.string.person_detail_display_name));
        }

    }

    /**
     * 初始化省市区
     */
    private void initProvince() {
        // The callback receives the selected indexes. options1 picks the province in
        // options1Items, and together with option2 it picks the city in the per-province list
        // options2Items.get(options1). Each value falls back to an empty string when its list is
        // empty, so a province without cities gives an empty city and cityCode.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            //省
            province = CheryConfig.options1Items.size() > 0 ?
                    CheryConfig.options1Items.get(options1).getPickerViewText() : "";
            //省code
            provinceCode = CheryConfig.options1Items.size() > 0 ?
                    CheryConfig.options1Items.get(options1).getNode().getOuterId() : "";
            //城市
            city = CheryConfig.options2Items.size() > 0
                    && CheryConfig.options2Items.get(options1).size() > 0 ?
                    CheryConfig.options2Items.get(options1).get(option2).getPickerViewText() : "";
            //城市code
            cityCode = CheryConfig.options2Items.size() > 0
                    && CheryConfig.options2Items.get(options1).size() > 0 ?
                    CheryConfig.options2Items.get(options1).get(option2).getOuterId() : "";

            // The two names are joined with no separator, e.g. province "A" and city "B" display
            // as "AB".
            String sign = province + city;
            perfectInformationTvAddress.setText(sign);

        })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(getResources().getColor(R.color.chery_home_select))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .build();

        // Only two levels are set, so no district is chosen even though the callback also receives
        // options3.
        pvOptions.setPicker(CheryConfig.options1Items, CheryConfig.options2Items);//二级选择器
        pvOptions.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate.
        outState.putString("tmpImage", tmpImage);
        outState.putParcelable("uritempFile", uritempFile);
    }

    public static void startActivity(Activity activity) {

        Intent intent = new Intent(activity, PerfectInformationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 提交
     *
     * @param commonBean
     */
    public void dealPerfectInformationSubmit(CommonBean commonBean) {
        // Only a true result shows the toast and closes the screen; otherwise the user stays on
        // the form.
        Boolean result = commonBean.getResult();
        if (result) {
            showToast(this, getString(R.string.upload_id_submit_success));
            finish();

        }
    }


    /**
     * 选择图片
     *
     * @param v 控件
     */
    void initPopw(View v) {
        View vPopwindow = LayoutInflater.from(PerfectInformationActivity.this).inflate(R.layout.popw_photo, null);
        // Tapping the backdrop or cancel just closes the popup.
        vPopwindow.findViewById(R.id.lay).setOnClickListener(v1 -> {
            photoPow.dismiss();
        });
        vPopwindow.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
            photoPow.dismiss();
        });
        vPopwindow.findViewById(R.id.tv_take).setOnClickListener(v1 -> {
            String[] permissions = {Manifest.permission.CAMERA};
            // The callback is registered before the request so that the permission result reaches
            // it; the popup closes and the camera opens only when permission is granted.
            setRequestPer(result -> {
                if (result) {
                    photoPow.dismiss();
                    takePhoto();
                }
            });
            RequestPermission(permissions);
        });
        vPopwindow.findViewById(R.id.tv_select).setOnClickListener(v12 -> {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            setRequestPer(result -> {
                if (result) {
                    photoPow.dismiss();
                    getPhoto();
                }
            });
            RequestPermission(permissions);

        });
        // Full-screen popup; the background drawable, outside touch and focus let outside touches
        // and the back key dismiss it.
        photoPow = new PopupWindow(vPopwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }


    /**
     * 从相册获取照片
     */
    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The chosen image's Uri comes back in the result Intent under PHOTOZOOM.
        startActivityForResult(intent, PHOTOZOOM);
    }

    /**
     * 打开系统相机
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted external storage, nothing is launched.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File tmpFile = new File(getExternalCacheDir(), DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg");
            tmpImage = tmpFile.getPath();
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(getApplicationContext(),
                        "com.quatenor.chery.fileProvider",
                        tmpFile);
            } else {
                photoUri = Uri.fromFile(tmpFile);
            }
            // The camera writes the full image to this Uri, so the result carries no image and
            // tmpImage is used afterwards.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop returns here without changing any state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PHOTOHRAPH:
                // Rebuilds the Uri from the saved path in the same way takePhoto built it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    crop(FileProvider.getUriForFile(getApplicationContext(),
                            "com.quatenor.chery.fileProvider",
                            new File(tmpImage)));
                } else {
                    crop(Uri.fromFile(new File(tmpImage)));
                }
                break;
            case PHOTOZOOM:
                //选择了图片
                if (data != null) {
                    // The gallery's content Uri goes straight to the crop.
                    crop(data.getData());
                }
                break;
            case PHOTORESOULT:
                //裁剪完成
                String path = uritempFile.getPath();
                // The path comes from uritempFile, which crop set before the crop app started or
                // which onCreate restored. The compressed copy, not the crop output, is what gets
                // uploaded.
                String compressImage = FileUtils.compressImage(path);
                addAvatarForUnderIE10(compressImage);
                break;
        }
    }


    private void addAvatarForUnderIE10(String compressImage) {
        File avatarFile = new File(compressImage);
        RequestParams params = new RequestParams();
        try {
            // Sent as a multipart field named file; if the file isn't found, the exception is
            // printed and the request is still sent.
            params.put("file", avatarFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String requestUrl = AppHttpUrl.CHERY_WEB + "/api/v1/common/avatar/upload";
        // A new controller is created for each upload.
        UploadImageController upload = new UploadImageController(this);

        upload.upload(params, requestUrl);
    }


    private void loadPicture(String str, ImageView imageView) {
        Glide.with(this).load(str).into(imageView);

    }

    /**
     * 上传图片
     *
     * @param s
     */
    public void dealUploadData(String s) {
        try {
            // A response that isn't JSON goes to the catch, so no toast is shown and data keeps
            // its previous value.
            JSONObject jb = new JSONObject(s);
            System.out.print(">>" + s);
            showToast(getApplicationContext(), getString(R.string.main_upload_success));
            // optString gives an empty string when result is missing, and that empty string is
            // then stored and loaded as the avatar.
            this.data = jb.optString("result");
            loadPicture(data, perfectInformationIvUpload);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 裁剪图片方法实现 */
    private void crop(Uri uri) {
        // The fixed name in the cache dir means each crop deletes and recreates the previous
        // output file.
        File cropFile = new File(getExternalCacheDir(), "small.jpg");
        try {
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Asks a system crop activity for a 1:1 JPEG of the given image, with face detection off,
        // written to uritempFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Gives the crop app read and write access to the Uris it is handed.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Stored in the field before launching so that the PHOTORESOULT branch can find the
        // output.
        uritempFile = Uri.fromFile(cropFile);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        startActivityForResult(intent, PHOTORESOULT);
    }


}
