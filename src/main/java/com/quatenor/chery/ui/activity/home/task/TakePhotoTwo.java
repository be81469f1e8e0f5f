/*
 * Lets the user attach a guarantee photo, taken with the camera or picked from the gallery, then
 * uploads it together with the id card and driver license image paths passed in the launching
 * intent. A bottom popup offers camera or gallery once the matching runtime permission is granted.
 * onActivityResult then compresses the chosen image into the external cache directory, stores its
 * path in guaranteeUrl and shows it in ivLogo2. Tapping OK uploads the three files one at a time,
 * with index and data shared across the chained callbacks, and the handler then posts the returned
 * URLs with the record id to the confirm endpoint. A true confirm opens the drive detail page and
 * finishes this one.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TakePhotoTwo extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Preview of the guarantee image, filled from a gallery pick or a camera shot.
     */
    @BindView(R.id.iv_logo2)
    ImageView ivLogo2;
//    上传的图片路径
    private String tmpImage1 = "";

    //照相标记
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x21;
    //提示拍照的uri
    private Uri mPhotoUri;
    /**
     * Built on the first tap of rel2 and reused on later taps; its camera and gallery buttons
     * dismiss it before launching the other app.
     */
    private PopupWindow photoPow;
    //照相图片页面回传的标识
    public static final int PHOTOZOOM = 0x42;
    public static final int PHOTORESOULT = 0x58;
    //图片存放
    private Uri uritempFile;
    /**
     * Set to 1 by the rel2 tap; onActivityResult keeps a picked or taken image as the guarantee
     * only when this is 1.
     */
    int type = 0;
    /**
     * Counts finished uploads in the current chain: 0 before the id card, 1 after it, 2 after the
     * license, 3 after the guarantee; reset on each OK tap.
     */
    int index = 0;
    /**
     * Local file paths, not server URLs; the first two come from the launching intent, and
     * guaranteeUrl stays empty until an image is chosen, which blocks OK.
     */
    String idCardUrl = "";
    String driverLicenseUrl = "";
    String guaranteeUrl = "";
    /**
     * Server showUrl values in upload order, which confirm reads back as indices 0, 1 and 2.
     */
    ArrayList<String> data = new ArrayList<>();
    /**
     * Record id from the launching intent, sent with confirm and handed to DriveDetailActivity.
     */
    private String id;
    /**
     * Bound to the looper of the thread that constructs the activity; any message it receives
     * triggers confirm(), and the upload chain sends one after the third upload succeeds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            confirm();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_two);
        ButterKnife.bind(this);
        // getStringExtra yields null for any extra the caller did not put in the intent.
        id = getIntent().getStringExtra("id");
        titleName.setText(getString(R.string.take_photo_update_chit));
        idCardUrl = getIntent().getStringExtra("idCardUrl");
        driverLicenseUrl = getIntent().getStringExtra("driverLicenseUrl");
    }

    /**
     * rel2 opens the source chooser; tv_ok requires a guarantee image, then shows the progress
     * dialog and restarts the upload chain from the id card.
     */
    @OnClick({R.id.rel2, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel2:
                type = 1;
                if (photoPow == null) {
                    initPop(view);
                }
                photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_ok:
                // Only the guarantee is checked here; the id card and license paths are not
                // checked.
                if (guaranteeUrl.equals("")) {
                    showToast(getApplicationContext(), getString(R.string.take_photo_please_update_chit));
                    return;
                }
                showDialog();
                // Resetting index and data on each run keeps a repeated tap from appending after
                // URLs of an earlier run, which would shift the indices confirm reads.
                index = 0;
                data.clear();
                uploadImg(idCardUrl);
                break;
        }
    }

    /**
     * Tapping the backdrop (lay) or cancel only dismisses the popup, while the camera and gallery
     * buttons first request their permission and act only when the callback reports it granted.
     */
    private void initPop(View view) {
        View vi = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);
        vi.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPow.dismiss();
            }
        });
        vi.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPow.dismiss();
            }
        });
        vi.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is registered before RequestPermission is called; on a denial
                // nothing happens and the popup stays open.
                String[] mPermissionList = new String[]{permission.CAMERA};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean bool) {
                        if (bool) {
                            photoPow.dismiss();
                            takePhotoTwo();
                        }
                    }
                });
                RequestPermission(mPermissionList);
            }
        });
        vi.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] mPermissionList = new String[]{permission.READ_EXTERNAL_STORAGE};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean bool) {
                        if (bool) {
                            photoPow.dismiss();
                            getPhoto();
                        }
                    }
                });
                RequestPermission(mPermissionList);
            }
        });

        photoPow = new PopupWindow(vi, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable and focusable lets the popup
        // receive touches outside its content and the back key.
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    /**
     * Uploads the id card, then the driver license, then the guarantee, collecting their URLs in
     * data in that order; once all three are up, the handler submits them.
     */
    void uploadImg(final String imgPath) {
        // params.put opens the file, so a missing path ends the chain here with the dialog
        // dismissed and the please-upload toast.
        File fileName = new File(imgPath);
        RequestParams params = new RequestParams();
        try {
            params.put("filename", fileName);
        } catch (FileNotFoundException e) {
            dismissDialog();
            showToast(getApplicationContext(), getString(R.string.take_photo_please_update_chit));
            return;
        }
        // Each call sends one file as the multipart field filename; the next upload starts only
        // inside this success callback, so the three run strictly in sequence.
        AsyncHttpClientUtil.upload(AppHttpUrl.CHERY_WEB + "/api/v1/common/photo/upload", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A response without result.showUrl throws, which dismisses the dialog and
                    // stops the chain with data only partly filled.
                    data.add(new JSONObject(result).getJSONObject("result").getString("showUrl"));
                    index++;
                    // Worked order: after the id card index becomes 1 and the license goes up,
                    // after the license it becomes 2 and the guarantee goes up, after the
                    // guarantee it becomes 3 and the handler is signalled.
                    if (index == 1) {
                        uploadImg(driverLicenseUrl);
                    } else if (index == 2) {
                        uploadImg(guaranteeUrl);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 603 re-sends the same file; index is unchanged, so the chain resumes where
                // it stopped, while any other failure dismisses the dialog and ends the chain.
                if (code == 603) {
                    uploadImg(imgPath);
                } else {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Reads data.get(0) to data.get(2), so it needs all three uploads done; the upload chain
     * messages the handler only after the third success.
     */
    private void confirm() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("idCardUrl", data.get(0));
        map.put("driverLicenseUrl", data.get(1));
        map.put("guaranteeUrl", data.get(2));
        AsyncHttpClientUtil.post(AppHttpUrl.DriveUrl + "/api/admin/drive/confirm", map
                , new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.print("----result" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject request = jsonObject.getJSONObject("result");
                            // The confirm field is compared as a string, so only a value that
                            // reads true counts as success; anything else shows the raw response
                            // in a toast.
                            if (request.getString("confirm").equals("true")) {
                                showToast(TakePhotoTwo.this, getString(R.string.take_photo_update_submit_success));
                                // Passes the record id and 1 to the detail page, then finishes so
                                // back does not return to this screen.
                                DriveDetailActivity.startActivity(TakePhotoTwo.this, id, 1);
                                finish();
                            } else {
                                showToast(getApplicationContext(), result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached both after a normal response and after a parse error.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String result) {
                        dismissDialog();
                        // The dialog is dismissed first, and on 603 confirm runs again and shows a
                        // new one.
                        if (code == 603) {
                            confirm();
                        }
                    }
                }
        );
    }


    /***
     * 得到本应用缓存目录（私有）的方法。
     */
    public String getExternalCacheDir(Context context) {
        // e.g. "<sdcard>/Android/data/<package_name>/cache/"
        File file = context.getExternalCacheDir();
        // Null when the platform reports no external cache directory.
        if (file != null) {
            return file.getPath();
        } else {
            return null;
        }
    }

    //提示拍照
    private void takePhotoTwo() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when external storage is mounted, and names the photo after the current
        // time at the storage root.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(),
                    DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate())
                            + ".jpg");
            // Remembered because onActivityResult reads the shot from this path, not from the
            // returned intent.
            tmpImage1 = file.getPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(file));
            // Request code 0x21 plus 11, that is 44, is the one onActivityResult matches for the
            // camera branch.
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE + 11);
        } else {
            showToast(this, getString(R.string.main_sd_not_find));
        }
    }


    /**
     * Decodes the whole file at full size; returns null when the file is missing or cannot be
     * decoded, and closes the stream whenever it was opened.
     */
    public Bitmap getBitmap(File file) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis); //将文件流装成bitmap
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close(); //关闭文件流
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //返回bitmap
        return bitmap;
    }

    /**
     * Asks any gallery app for an image; the chosen content Uri comes back under PHOTOZOOM.
     */
    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");// 相片类型
        startActivityForResult(intent, PHOTOZOOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTOZOOM) {
            // A cancelled pick returns no intent, so nothing changes.
            if (data != null) {
                Uri uri = data.getData();
                String picPath = getExternalCacheDir(getApplicationContext());
                String editIconPath = picPath + File.separator
                        + System.currentTimeMillis() + ".jpg";
                // The content Uri is resolved to a file path, then compressed into a new
                // timestamped file in the external cache, and tmpImage1 takes the compressed path.
                tmpImage1 = Tools.getImageAbsolutePath(this, uri);
                tmpImage1 = Tools.compressImage(getApplicationContext(), tmpImage1, editIconPath, 100);

                if (type == 1) {
                    guaranteeUrl = tmpImage1;
                    Tools.ImageLoaderShow(this, "file://" + tmpImage1, ivLogo2);
                }
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE + 11) {
            // tmpImage1 still holds the path set in takePhotoTwo; it is compressed into the cache,
            // and guaranteeUrl changes only when the compressed file decodes to a bitmap.
            String picPath = getExternalCacheDir(getApplicationContext());
            String editIconPath = picPath + File.separator
                    + System.currentTimeMillis() + ".jpg";
            tmpImage1 = Tools.compressImage(getApplicationContext(), tmpImage1, editIconPath, 100);
            File file = new File(tmpImage1);
            Bitmap bitmap = getBitmap(file);
            if (bitmap != null) {
                if (type == 1) {
                    guaranteeUrl = tmpImage1;
                    ivLogo2.setImageBitmap(bitmap);
                }
            }
        }
    }
}
