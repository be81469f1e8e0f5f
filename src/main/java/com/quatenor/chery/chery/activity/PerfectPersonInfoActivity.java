/*
 * Collects two ID-card-side images for the person named in the launch intent and submits their
 * server paths. Tapping the left or right area records which side is being filled in imageType and
 * opens a full-screen popup; the user picks camera or gallery after a permission check. The chosen
 * image goes through crop, then compression, then upload. The server path returned by the upload
 * is stored in pictureLeft or pictureRight and displayed. The submit button passes both paths to
 * CheryPerfectController. tmpImage and uriTempFile are saved in the instance state because the
 * camera and crop screens run while this activity may be recreated.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.controller.CheryPerfectController;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectPersonInfoActivity extends PageBaseActivity {
    @BindView(R.id.perfect_tv_name)
    TextView perfectTvName;
    @BindView(R.id.perfect_tv_num)
    TextView perfectTvNum;
    @BindView(R.id.perfect_iv_picture_left)
    ImageView perfectIvPictureLeft;
    @BindView(R.id.perfect_tv_delete_picture_left)
    TextView perfectTvDeletePictureLeft;
    @BindView(R.id.register_rl_add_picture_left)
    RelativeLayout registerRlAddPictureLeft;
    @BindView(R.id.perfect_iv_picture_right)
    ImageView perfectIvPictureRight;
    @BindView(R.id.perfect_tv_delete_picture_right)
    TextView perfectTvDeletePictureRight;
    @BindView(R.id.perfect_rl_picture_right)
    RelativeLayout perfectRlPictureRight;
    @BindView(R.id.perfect_tv_btn)
    TextView perfectTvBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Path the camera writes to; onActivityResult reads it back for PHOTO_HRAPH, so it survives
     * recreation through the saved state.
     */
    private String tmpImage = "";
    /**
     * File URI the crop screen writes to, set in crop and read when PHOTO_RESULT returns.
     */
    private Uri uriTempFile;
    /**
     * Built once on the first tap and reused for both sides.
     */
    private PopupWindow photoPow;
    /**
     * 1 means the left (front, "01") side and 2 the right (back, "02") side; with 0 the upload
     * sends no type and its result fills neither side.
     */
    private int imageType;
    /**
     * Request codes that tell onActivityResult which step finished: gallery pick, crop, or camera.
     */
    public final static int PHOTO_ZOOM = 2;
    public static final int PHOTO_RESULT = 3;
    public final static int PHOTO_HRAPH = 4;
    /**
     * Server paths of the uploaded images; null or empty means that side has no image, and
     * perfect() refuses to submit.
     */
    private String pictureLeft;
    private String pictureRight;

    private CheryPerfectController cheryPerfectController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        ButterKnife.bind(this);
        // Restores the camera and crop targets so a result delivered after recreation still finds
        // its file.
        if (savedInstanceState != null) {
            tmpImage = savedInstanceState.getString("tmpImage", "");
            uriTempFile = savedInstanceState.getParcelable("uriTempFile");
        }
        //标题
        titleName.setText(getString(R.string.chery_perfect_info_title));
        cheryPerfectController = new CheryPerfectController(this);
        initIntent();
    }

    /**
     * 初始化数据
     */
    private void initIntent() {
        // Extras are put in by the static startActivity below; a null or empty extra leaves the
        // layout's own text in place.
        String name = getIntent().getStringExtra("name");
        String mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils.isNull(name)) {
            perfectTvName.setText(name);
        }
        if (!StringUtils.isNull(mobile)) {
            perfectTvNum.setText(mobile);
        }
    }

    @OnClick({R.id.register_rl_add_picture_left, R.id.perfect_tv_delete_picture_right, R.id.perfect_tv_delete_picture_left, R.id.perfect_rl_picture_right, R.id.perfect_tv_btn})
    public void onViewClicked(View view) {
        // imageType is read only when the upload starts or finishes, so setting it after showing
        // the popup in the right-hand branch still takes effect before any image comes back.
        switch (view.getId()) {
            case R.id.register_rl_add_picture_left:
                imageType = 1;
                showPicturePop(view);
                break;
            case R.id.perfect_tv_delete_picture_right:
                deleteRight();
                break;
            case R.id.perfect_tv_delete_picture_left:
                deleteLeft();
                break;
            case R.id.perfect_rl_picture_right:
                showPicturePop(view);
                imageType = 2;
                break;
            case R.id.perfect_tv_btn:
                perfect();
                break;
            default:
                break;
        }
    }

    private void perfect() {
        // Both sides are required: with pictureLeft uploaded and pictureRight empty, the hint
        // toast shows and nothing is sent.
        if (StringUtils.isNull(pictureLeft) || StringUtils.isNull(pictureRight)) {
            showToast(this, getString(R.string.chery_register_upload_id_card_hint));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("idCardFrontUrl", pictureLeft);
        map.put("idCardBackUrl", pictureRight);
        cheryPerfectController.perfect(map);
    }

    private void deleteRight() {
        // Clearing the path makes perfect() reject the form until this side is uploaded again; the
        // image view is only hidden and keeps its old picture.
        pictureRight = "";
        perfectIvPictureRight.setVisibility(View.GONE);
        perfectTvDeletePictureRight.setVisibility(View.GONE);
    }

    private void deleteLeft() {
        pictureLeft = "";
        perfectIvPictureLeft.setVisibility(View.GONE);
        perfectTvDeletePictureLeft.setVisibility(View.GONE);
    }

    private void showPicturePop(View parent) {
        // Sets a provisional path in the storage root; takePhoto replaces it with a path in the
        // app's external cache, and only that path is read back.
        tmpImage = Environment.getExternalStorageDirectory() + "/"
                + DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg";
        // The popup is created lazily on first use and kept, so later taps reuse the same
        // listeners.
        if (photoPow == null) {
            initPopw(parent);
        }

        photoPow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The background layer and the cancel button only dismiss the popup; the take and select
     * buttons first register a permission callback with the base class and then request the
     * permission, opening the camera or gallery only when it is granted.
     */
    void initPopw(View parent) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);
        contentView.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permission = {Manifest.permission.CAMERA};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean b) {
                        if (b) {
                            photoPow.dismiss();
                            takePhoto();
                        }
                    }
                });
                RequestPermission(permission);
            }
        });
        contentView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean b) {
                        if (b) {
                            photoPow.dismiss();
                            getPhoto();

                        }
                    }
                });
                RequestPermission(permission);
            }
        });
        // Full-screen, focusable and touchable outside with a background drawable, so touches
        // outside the content and the back key can close it.
        photoPow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    // 从相册获取图片
    private void getPhoto() {
        // ACTION_PICK with an image type returns the chosen image's URI in the result intent's
        // data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    private void takePhoto() {
        //启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // 判断是否挂载了SD卡
        String storageState = Environment.getExternalStorageState();
        // Without mounted external storage there is nowhere to write the photo, so a toast is
        // shown and the camera is not started.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File fileDir = getExternalCacheDir();
            File photo = new File(fileDir, DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg");
            tmpImage = photo.getPath();
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", photo);
            } else {
                uri = Uri.fromFile(photo);
            }
            // 指定拍照输出文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, PHOTO_HRAPH);
        } else {
            showToast(this, getString(R.string.main_sd_not_find));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current images unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_ZOOM) {
                if (data != null) {
                    Uri uri = data.getData();
                    crop(data.getData());
                }
            } else if (requestCode == PHOTO_HRAPH) {
                // Rebuilds the URI from tmpImage the same way takePhoto did, so the crop screen
                // reads the photo the camera just wrote.
                File photo = new File(tmpImage);
                if (Build.VERSION.SDK_INT >= 24) {
                    crop(FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", photo));
                } else {
                    crop(Uri.fromFile(photo));
                }
            } else if (requestCode == PHOTO_RESULT) {

                // The crop output path is passed to FileUtils.compressImage, and the path it
                // returns is what gets uploaded.
                String tmpImage2 = FileUtils.compressImage(uriTempFile.getPath());
                addAvatarForUnderIE10(tmpImage2);
            }
        }
    }

    private void loadPicture(String url, ImageView view) {
        Glide.with(this).load(url).into(view);
    }

    /**
     * Builds a multipart request with the image file and a side code taken from imageType; if the
     * file cannot be opened, the error is printed and the request is still sent without it.
     */
    private void addAvatarForUnderIE10(String tmpImage) {
        showDialog();
        File file = new File(tmpImage);
        RequestParams params = new RequestParams();
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (imageType == 1) {
            //正面
            params.put("type", "01");
        } else if (imageType == 2) {
            //反面
            params.put("type", "02");
        }
        upload(params);
    }

    /**
     * The uploaded file's address fills the side that was tapped: it is shown, and perfect() sends it.
     */
    private void upload(final RequestParams params) {
        // The callbacks read imageType when the reply arrives, not when the request starts.
        AsyncHttpClientUtil.upload(AppHttpUrl.CHERY_CHANNEL + "/api/v1/file/upload", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                try {
                    // Expects a reply shaped like {"result":[{"path":...}]}; a missing path gives
                    // an empty string, and a missing result array throws, which is caught so
                    // neither side changes.
                    String path = new JSONObject(result).getJSONArray("result").getJSONObject(0).optString("path");
                    if (imageType == 1) {
                        pictureLeft = path;
                        perfectIvPictureLeft.setVisibility(View.VISIBLE);
                        perfectTvDeletePictureLeft.setVisibility(View.VISIBLE);
                        loadPicture(path, perfectIvPictureLeft);
                    } else if (imageType == 2) {
                        pictureRight = path;
                        perfectIvPictureRight.setVisibility(View.VISIBLE);
                        perfectTvDeletePictureRight.setVisibility(View.VISIBLE);
                        loadPicture(path, perfectIvPictureRight);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // 603 时重新上传
                if (code == 603) {
                    upload(params);
                }
            }
        });
    }

    private void crop(Uri uri) {
        // Every crop writes to the same small.jpg in the external cache, deleted and recreated
        // first, so each crop overwrites the previous one.
        File dir = getExternalCacheDir();
        File currAppDir = new File(dir, "small.jpg");
        try {
            if (currAppDir.exists()) {
                currAppDir.delete();
            }
            currAppDir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        uriTempFile = Uri.fromFile(currAppDir);
        // 啟動裁剪並設置參數
        Intent it = new Intent("com.android.camera.action.CROP");
        // Grants the crop app read access to the source URI and write access so it can produce its
        // output.
        it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        it.setDataAndType(uri, "image/*");
        it.putExtra("crop", "true");
        it.putExtra("aspectX", 16);
        it.putExtra("aspectY", 9);
        // The output is asked for as a 250 pixel wide JPEG in the crop's aspect ratio, with face
        // detection turned off.
        it.putExtra("outputX", 250);
        // 250 * 9 / 16 is 2250 / 16, which integer division makes 140, so the requested output is
        // 250 by 140 pixels.
        it.putExtra("outputY", 250 * 9 / 16);
        it.putExtra("outputFormat", "JPEG");
        it.putExtra("noFaceDetection", true);
        it.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        startActivityForResult(it, PHOTO_RESULT);
    }

    /**
     * Saves the two values that onActivityResult needs once the camera or crop screen returns.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tmpImage", tmpImage);
        outState.putParcelable("uriTempFile", uriTempFile);
    }

    /**
     * Launches the screen with the name and mobile extras that initIntent reads.
     */
    public static void startActivity(Activity activity, String name, String mobile) {
        Intent intent = new Intent(activity, PerfectPersonInfoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is treated as the camera permission and code 2 as storage; a grant dismisses the
        // popup and starts the matching step, a denial shows a toast. Code 1 returns before
        // reaching super, while code 2 and every other code continue to it.
        if (requestCode == 1) {  //激活相机权限回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoPow.dismiss();
                takePhoto();

            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (requestCode == 2) {  //读取存储权限回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhoto();
                photoPow.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only a true result shows the success toast and closes the screen; a false result leaves the
     * form open with no message.
     */
    public void dealData(CommonBean commonBean) {
        if (commonBean.getResult()) {
            showToast(this, getString(R.string.chery_perfect_person_info_success));
            finish();
        }
    }
}
