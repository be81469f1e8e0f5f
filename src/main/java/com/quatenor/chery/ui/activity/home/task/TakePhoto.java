/*
 * Collects two images, kept as driverLicenseUrl and idCardUrl, from either the camera or the
 * gallery, shows them in two image views and passes their file paths on to TakePhotoTwo. Tapping a
 * slot sets type and opens a bottom popup that is built once and reused. The popup's take and
 * select buttons ask for camera or storage permission and then start the matching activity for a
 * result. onActivityResult compresses the returned image into the external cache directory and
 * stores its path according to type. The confirm button goes on only when both paths are set, and
 * it also forwards the incoming id extra.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *  拍照页
 */
public class TakePhoto extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    private PopupWindow photoPow;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_logo3)
    ImageView ivLogo3;
    /**
     * Path of the latest image. It is set to the camera's target file before a capture, then
     * replaced by the picked file's path and finally by the compressed copy.
     */
    private String tmpImage1 = "";
    public static final int REQUEST_CODE_TAKE_PICTURE = 33; // 拍照
    private Uri uritempFile;
    public static final int PHOTOZOOM = 66;
    public static final int PHOTORESOULT = 88;
    /**
     * Chooses which slot the next image fills: 2 means idCardUrl and ivLogo3, and any other value
     * means driverLicenseUrl and ivLogo.
     */
    int type = 0;
    int index = 0;
    /**
     * Both paths start empty, and tv_ok compares them with "" to tell whether a slot has been
     * filled.
     */
    String idCardUrl = "";
    String driverLicenseUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.take_photo_update_documents));
    }

    @OnClick({R.id.rel, R.id.rel3, R.id.tv_ok})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rel:
                type = 0;
                // The popup is created on the first tap of either slot and reused after that. The
                // two cases differ only in the type they set.
                if (photoPow == null) {
                    initPop(view);
                }
                photoPow.showAtLocation(view,
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rel3:
                type = 2;
                if (photoPow == null) {
                    initPop(view);
                }
                photoPow.showAtLocation(view,
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_ok:
                // driverLicenseUrl is checked before idCardUrl, so when both are empty the
                // driver-license toast is the one shown.
                if (driverLicenseUrl.equals("")){
                    showToast(TakePhoto.this,getString(R.string.take_photo_please_update_drive_license));
                    return;
                }
                if (idCardUrl.equals("")){
                    showToast(TakePhoto.this,getString(R.string.take_photo_update_update_cards));
                    return;
                }
                Intent intent = new Intent(TakePhoto.this, TakePhotoTwo.class);
                intent.putExtra("idCardUrl",idCardUrl);
                intent.putExtra("id",getIntent().getStringExtra("id"));
                intent.putExtra("driverLicenseUrl",driverLicenseUrl);
                startActivity(intent);
                // finish removes this screen, so going back from TakePhotoTwo does not return
                // here.
                finish();
                break;
        }
    }

    private void initPop(View view) {
        View inflate = LayoutInflater.from(this).inflate(
                R.layout.popw_photo, null);
        //取消
        View viewById = inflate.findViewById(R.id.lay);
        // The background container and the cancel text both just dismiss the popup.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        View viewById1 = inflate.findViewById(R.id.tv_cancel);
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        View viewById2 = inflate.findViewById(R.id.tv_take);
        viewById2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = {Manifest.permission.CAMERA};
                // The callback is registered before the request is made. On grant the popup closes
                // and the camera intent starts; on denial nothing happens.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean b) {
                        if (b) {
                            photoPow.dismiss();
                            takePhotoTwo();
                        }
                    }
                });
                RequestPermission(strings);
            }
        });
        View viewById3 = inflate.findViewById(R.id.tv_select);
        viewById3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // Same pattern for the gallery, gated on read-storage permission.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean b) {
                        if (b) {
                            photoPow.dismiss();
                            getPhoto();
                        }
                    }
                });
                RequestPermission(strings);
            }
        });
        // Full-screen, focusable and outside-touchable. A background drawable is set so the popup
        // responds to touches outside its content.
        photoPow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获取焦点
        photoPow.setFocusable(true);
    }

    /**
     * 获取应用程序外部清理文件存放目录
     *
     * @param context 上下文对象
     * @return 文件存放目录
     */
    public String getExternalCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir();

        // getExternalCacheDir returns null when external storage is unavailable, and that null is
        // passed on to the caller.
        if (cacheDir != null) {
            return cacheDir.getPath();
        } else {
            return null;
        }

    }


    private void takePhotoTwo() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes into the root of external storage, so storage must be mounted.
        // Otherwise a toast is shown and no capture starts.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // The file name is the value DateUtils derives from the current date and time,
            // followed by ".jpg".
            File out = new File(Environment.getExternalStorageDirectory(),
                    String.valueOf(DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate())) + ".jpg");
            // The path is remembered because the capture result is not used to find the photo; the
            // request-44 branch of onActivityResult reads tmpImage1 instead.
            tmpImage1 = out.getPath();
            // From API 24 a file: Uri cannot be handed to another app, so a FileProvider content
            // Uri is used. Older versions get the plain file Uri.
            Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", out) : Uri.fromFile(out);//获取uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//保存Uri
            startActivityForResult(intent, 44);
        } else {
            showToast(this, getString(R.string.main_sd_not_find));
        }
    }


    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");//choose all data of phone
        // The picked image comes back under PHOTOZOOM.
        startActivityForResult(intent, PHOTOZOOM);
    }


    /**
     * 从文件加载出一个bitmap
     */
    public Bitmap getBitmap(File file) {
        // Returns null when the file is missing or cannot be decoded. Either way, the stream is
        // closed in finally.
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);

            bitmap = BitmapFactory.decodeStream(fileInputStream);


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTOZOOM) {//选图
            // Gallery result. Nothing happens when data is null.
            if (data != null) {
                Uri uri = data.getData();
                String externalCacheDir = getExternalCacheDir(getApplicationContext());
                String name = (System.currentTimeMillis()) + "";

                // The compressed copy goes into the external cache dir, named by
                // System.currentTimeMillis() plus ".jpg".
                String fileName = externalCacheDir + File.separator + name + ".jpg";

                // Tools resolves the picked content Uri to a file path, and the file is then
                // compressed, so tmpImage1 ends up holding the compressed file's path.
                tmpImage1 = Tools.getImageAbsolutePath(this, uri);


                // 压缩图片
                tmpImage1 = Tools.compressImage(getApplicationContext(), tmpImage1, fileName, 100);

                // type 2 fills the ID card slot; any other value, including the 0 set by rel,
                // fills the driver-license slot. The image is shown from its file: URL.
                if (type == 2) {
                    idCardUrl = tmpImage1;
                    Tools.ImageLoaderShow(this, "file://" + tmpImage1, ivLogo3);
                } else {
                    driverLicenseUrl = tmpImage1;
                    Tools.ImageLoaderShow(this, "file://" + tmpImage1, ivLogo);
                }
            }

        } else if (requestCode == 44) {
            // Camera result. The photo was written to the tmpImage1 path set in takePhotoTwo, so
            // that path is compressed and then decoded.
            String externalCacheDir = getExternalCacheDir(getApplicationContext());
            String name = (System.currentTimeMillis()) + "";

            String fileName = externalCacheDir + File.separator + name + ".jpg";

            // 压缩图片
            tmpImage1 = Tools.compressImage(getApplicationContext(), tmpImage1, fileName, 100);
            Bitmap bitmap = getBitmap(new File(tmpImage1));
            // Paths are stored only when decoding succeeds, so a capture that produced no readable
            // file leaves both slots as they were.
            if (bitmap != null) {
                if (type == 2) {
                    idCardUrl = tmpImage1;
                    ivLogo3.setImageBitmap(bitmap);
                } else {
                    driverLicenseUrl = tmpImage1;
                    ivLogo.setImageBitmap(bitmap);
                }

            }
        }
    }
}
