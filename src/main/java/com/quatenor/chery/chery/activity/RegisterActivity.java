/*
 * Registration screen that collects a nickname, phone number, SMS code, password, an optional pair
 * of card pictures and an agreement tick, checks them in order and passes a parameter map to
 * CheryRegisterController. Getting the SMS code takes two steps through
 * GetMobileCaptchaController: the first tap fetches an image captcha, which dealCaptchaData shows.
 * Later taps send the phone number and the typed captcha, and dealSmsData then starts a 60-second
 * countdown that locks the SMS button. Pictures come from the camera or the gallery through a
 * popup that waits for runtime permissions. Each picture then goes through a system crop activity
 * into a temporary file before onActivityResult passes its compressed path on.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quatenor.chery.BuildConfig;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.Captcha;
import com.quatenor.chery.bean.CaptchaBean;
import com.quatenor.chery.bean.SmsBean;
import com.quatenor.chery.chery.controller.CheryRegisterController;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetMobileCaptchaController;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class RegisterActivity extends PageBaseActivity {


    private GetMobileCaptchaController getMobileCaptchaController;
    @BindView(R.id.register_tv_sms_code)
    TextView registerTvSmsCode;
    @BindView(R.id.register_et_name)
    EditText registerEtName;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.register_iv_miss_pwd)
    ImageView registerIvMissPwd;
    @BindView(R.id.register_et_pwd)
    EditText registerEtPwd;
    @BindView(R.id.register_ll_pwd)
    LinearLayout registerLlPwd;
    @BindView(R.id.register_tv_private)
    TextView registerTvPrivate;
    @BindView(R.id.register_iv_deal)
    ImageView registerIvDeal;
    @BindView(R.id.register_tv_btn)
    TextView registerTvBtn;
    @BindView(R.id.register_et_num)
    EditText registerEtNum;
    @BindView(R.id.register_et_sms_code)
    EditText registerEtSmsCode;
    @BindView(R.id.register_rl_add_picture_left)
    RelativeLayout registerRlAddPictureLeft;
    @BindView(R.id.register_iv_picture_left)
    ImageView registerIvPictureLeft;
    @BindView(R.id.register_tv_delete_picture_left)
    TextView registerTvDeletePictureLeft;
    @BindView(R.id.register_rl_add_picture_right)
    RelativeLayout registerRlAddPictureRight;
    @BindView(R.id.register_iv_picture_right)
    ImageView registerIvPictureRight;
    @BindView(R.id.register_tv_delete_picture_right)
    TextView registerTvDeletePictureRight;
    @BindView(R.id.register_ll_verification_code)
    LinearLayout registerLlVerificationCode;
    @BindView(R.id.register_iv_verification_code)
    ImageView registerIvVerificationCode;
    @BindView(R.id.register_et_verification_code)
    EditText registerEtVerificationCode;
    private CheryRegisterController cheryRegisterController;
    /**
     * Agreement tick state, toggled by dealChecked; register refuses to submit while it is false.
     */
    private boolean isChecked = false;
    /**
     * Invitation code read from the "id" extra and sent as invitationCode; it stays null when the
     * extra is absent.
     */
    private String id;
    /**
     * Falls back to 0 when the launching intent carries no inviteType extra.
     */
    private int inviteType;
    /**
     * Front and back picture values, sent as idCardFrontUrl and idCardBackUrl; register rejects a
     * form that has exactly one of them set.
     */
    private String pictureLeft;
    private String pictureRight;
    /**
     * Built with the activity: 60000 ms in total with 1000 ms ticks, so the SMS button counts down
     * in whole seconds from about 60 before onFinish re-enables it.
     */
    private MyCount myCount = new MyCount(60000, 1000);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chery_register);
        // Must follow setContentView, because the @BindView lookups search the layout that call
        // just inflated; every view field below depends on this.
        ButterKnife.bind(this);
        titleName.setText(R.string.chery_register_title);
        getMobileCaptchaController = new GetMobileCaptchaController(this);

        cheryRegisterController = new CheryRegisterController(this);

        // setFlags replaces every paint flag, including anti-aliasing, which is why the next line
        // turns anti-aliasing back on.
        registerTvPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        registerTvPrivate.getPaint().setAntiAlias(true);
        initIntent();
    }

    private void initIntent() {
        id = getIntent().getStringExtra("id");
        inviteType = getIntent().getIntExtra("inviteType", 0);
    }


    @OnClick({R.id.register_tv_sms_code, R.id.register_iv_miss_pwd, R.id.register_tv_private, R.id.register_iv_deal, R.id.register_tv_btn, R.id.register_rl_add_picture_left
            , R.id.register_rl_add_picture_right, R.id.register_tv_delete_picture_left, R.id.register_tv_delete_picture_right, R.id.register_iv_verification_code})
    public void onViewClicked(View v) {
        // One dispatcher serves every id listed in @OnClick and branches on the clicked view's id.
        switch (v.getId()) {
            case R.id.register_tv_sms_code:
                // Kept in a field so that the captcha-image refresh case below reuses the number
                // from the most recent tap here.
                phoneNumber = registerEtNum.getText().toString().trim();
                if (StringUtils.isNull(phoneNumber)) {
                    showToast(this, getString(R.string.chery_login_phone));
                    return;
                }
                // The format check is skipped whenever BuildConfig.EnvironmentSwitcher is true, so
                // any non-empty number passes in that build.
                if (!BuildConfig.EnvironmentSwitcher && !TestPhoneOrOthersUtils.isMobile(this.phoneNumber)) {
                    showToast(this, getString(R.string.common_phone_fail));
                    return;
                }
                // The captcha row becomes visible in dealCaptchaData. The first tap therefore
                // fetches the image captcha, and later taps send the phone number and the typed
                // captcha to request the SMS. An empty captcha only shows a toast.
                if (registerLlVerificationCode.isShown()) {
                    String sms_code = registerEtVerificationCode.getText().toString().trim();
                    if (StringUtils.isNull(sms_code)) {
                        showToast(getApplicationContext(), getString(R.string.chery_login_verification_code));
                    } else {
                        getMobileCaptchaController.getMobileCaptcha(phoneNumber, sms_code);
                    }
                } else {
                    getMobileCaptchaController.getImgCaptcha(phoneNumber);
                }


                break;

            case R.id.register_iv_miss_pwd:
                // Switches between the two input types below and swaps the eye icon to match; the
                // second branch also puts the cursor after the existing text.
                if (registerEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    registerEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    registerIvMissPwd.setImageResource(R.drawable.chery_login_diss_pwd);
                } else {
                    registerEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    registerEtPwd.setSelection(registerEtPwd.getText().length());
                    registerIvMissPwd.setImageResource(R.drawable.chery_login_see_pwd);
                }
                break;
            case R.id.register_tv_private:
                // Opens the privacy page under AppHttpUrl.CHERY_H5 in the hybrid web activity.
                X5HybridActivity.startActivity(RegisterActivity.this, AppHttpUrl.CHERY_H5 + "/login/privacypolicy");
                break;

            case R.id.register_iv_deal:
                dealChecked();
                break;
            case R.id.register_tv_btn:
                register();
                break;

            case R.id.register_rl_add_picture_left:
                // imageType records the slot the next picture belongs to (1 for left, 2 for right)
                // and is read by addAvatarForUnderIE10 after the crop returns.
                imageType = 1;
                registerIvPictureLeft.setVisibility(View.VISIBLE);
                showPicturePop(v);
                break;
            case R.id.register_rl_add_picture_right:
                imageType = 2;
                registerIvPictureRight.setVisibility(View.VISIBLE);
                showPicturePop(v);
                break;
            case R.id.register_tv_delete_picture_left:
                // Resets the stored value and hides both the preview and its delete button for
                // this slot.
                pictureLeft = "";
                registerTvDeletePictureLeft.setVisibility(View.GONE);
                registerIvPictureLeft.setVisibility(View.GONE);
                break;
            case R.id.register_tv_delete_picture_right:
                pictureRight = "";
                registerTvDeletePictureRight.setVisibility(View.GONE);
                registerIvPictureRight.setVisibility(View.GONE);
                break;
            case R.id.register_iv_verification_code:
                // Reloads the image captcha, using the number stored by the most recent SMS-button
                // tap.
                getMobileCaptchaController.getImgCaptcha(phoneNumber);
                break;
        }
    }

    private void dealChecked() {
        if (!isChecked) {
            isChecked = true;
            registerIvDeal.setImageResource(R.drawable.chery_register_read_deal_select);
        } else {
            isChecked = false;
            registerIvDeal.setImageResource(R.drawable.chery_register_read_deal);
        }

    }

    /**
     * Checks run in the order name, phone, SMS code, password, picture pairing, agreement; the
     * first failure shows its toast and returns, so each tap shows at most one message.
     */
    private void register() {
        String name = registerEtName.getText().toString().trim();
        String sms_code = registerEtSmsCode.getText().toString().trim();
        String pwd = registerEtPwd.getText().toString().trim();
        String num = registerEtNum.getText().toString().trim();
        if (StringUtils.isNull(name)) {
            showToast(this, getString(R.string.chery_login_name));
            return;
        }
        if (StringUtils.isNull(num)) {
            showToast(this, getString(R.string.chery_login_phone));
            return;
        }
        if (StringUtils.isNull(sms_code)) {
            showToast(this, getString(R.string.chery_login_sms_code));
            return;
        }
        if (StringUtils.isNull(pwd)) {
            showToast(this, getString(R.string.chery_login_pwd));
            return;
        }
        // True when exactly one picture is set: front set and back empty fails, while both empty
        // or both set pass on.
        if ((!StringUtils.isNull(pictureLeft) && StringUtils.isNull(pictureRight)) || (StringUtils.isNull(pictureLeft) && !StringUtils.isNull(pictureRight))) {
            showToast(this, getString(R.string.chery_upload_one_card));
            return;
        }
        if (!isChecked) {
            showToast(this, getString(R.string.chery_register_deal));
            return;
        } else {
            // Keys name the request fields handed to CheryRegisterController.register; id may be
            // null, and the picture values may be null or empty when none was chosen.
            HashMap<String, Object> map = new HashMap<>();
            map.put("nickname", name);
            map.put("mobile", num);
            map.put("captcha", sms_code);
            map.put("passwd", pwd);
            map.put("invitationCode", id);
            map.put("inviteType", inviteType);
            map.put("idCardFrontUrl", pictureLeft);
            map.put("idCardBackUrl", pictureRight);
            cheryRegisterController.register(map, "");
        }


    }

    /**
     * Path of the camera output file. takePhoto overwrites the value set in showPicturePop, and
     * onActivityResult rebuilds a Uri from it when the camera returns.
     */
    private String tmpImage = "";

    private PopupWindow photoPow;
    private String phoneNumber;
    private int imageType;
    /**
     * Request codes that tell onActivityResult which activity returned: camera, gallery pick or
     * crop.
     */
    public static final int PHOTO_HRAPH = 4;// 拍照
    public static final int PHOTO_ZOOM = 2; // 缩放
    public static final int PHOTO_RESULT = 3;// 结果
    /**
     * Target file of the crop activity, set in crop and read when PHOTO_RESULT comes back.
     */
    private Uri uriTempFile;

    /**
     * 显示图片选择的popupWindow
     */
    private void showPicturePop(View view) {
        // Timestamped .jpg name on external storage, built from the current date in the given
        // pattern.
        tmpImage = Environment.getExternalStorageDirectory() + "/"
                + DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg";
        // The popup is built on first use and reused for every later picture slot.
        if (photoPow == null) {
            initPopw(view);
        }
        photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void dealCaptchaData(Captcha captcha) {
        // The result is taken as Base64 image bytes; decodeByteArray gives null when the bytes are
        // not an image, which leaves the view blank.
        String json = captcha.getResult();
        byte[] imgBytes = Base64.decode(json, Base64.DEFAULT);  // Base64编码的数据解码为byte字节
        Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        // Showing this row switches the SMS button into its second step, where it sends the typed
        // captcha.
        registerLlVerificationCode.setVisibility(View.VISIBLE);
        registerIvVerificationCode.setImageBitmap(bitmap);
    }

    /**
     * 验证码倒计时
     */
    public class MyCount extends CountDownTimer {
        /**
         * 参数 总时长,计时的时间间隔
         */
        MyCount(long millisInFuture, long countDownInterval) {
            // The total time and tick interval pass straight to CountDownTimer; the outer field
            // uses 60000 and 1000.
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {//计时完毕时触发

            // Restores the label, the tap handling and the colour, so a new code can be requested.
            registerTvSmsCode.setText(getResources().getString(R.string.chery_login_get_sms_code));
            registerTvSmsCode.setEnabled(true);
            registerTvSmsCode.setTextColor(getResources().getColor(R.color.chery_home_select));

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division of the remaining milliseconds gives the seconds shown: 42500 ms
            // left displays as 42.
            registerTvSmsCode.setText(millisUntilFinished / 1000 + "s后重获");

            // Disabled on every tick, which keeps the button locked for the whole countdown.
            registerTvSmsCode.setEnabled(false);

            registerTvSmsCode.setTextColor(getResources().getColor(R.color.gray_9));
        }
    }


    public void dealSmsData(SmsBean data) {
        if (data.isResult()) {
            // The countdown starts only when the send reports success, so a failed request leaves
            // the button usable.
            myCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction, so onTick and onFinish do not update views after the
        // activity is gone.
        myCount.cancel();
        super.onDestroy();
    }

    public void dealData(CaptchaBean data) {
        // The screen closes only on success; a failure leaves the form open as it was.
        if (data.isSuccess()) {
            showToast(this, getString(R.string.chery_register_success));
            finish();
        }
    }

    /**
     * The extra keys here must match the ones initIntent reads.
     */
    public static void startActivity(Activity context, String id, int inviteType) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("inviteType", inviteType);
        context.startActivity(intent);
    }

    void initPopw(View view) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);
        // Taps on the overlay and on cancel both just dismiss the popup.
        view1.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        view1.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        view1.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] arr = {Manifest.permission.CAMERA};
                // The callback is registered before the request is made, and it runs the camera
                // only when permission is granted.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean aBoolean) {
                        if (aBoolean) {
                            photoPow.dismiss();
                            // 拍照
                            takePhoto();
                        }
                    }
                });

                RequestPermission(arr);


            }
        });
        view1.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] arr = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // Same pattern as the camera option, for gallery access.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean aBoolean) {
                        if (aBoolean) {
                            photoPow.dismiss();
                            // 从相册选图片
                            getPhoto();
                        }
                    }
                });

                RequestPermission(arr);


            }
        });

        // Full-screen popup; a background drawable is set together with outside touch and focus so
        // taps outside and the back key can dismiss it.
        photoPow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    /**
     * 从相册选图片
     */
    private void getPhoto() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        // The result returns under PHOTO_ZOOM, and onActivityResult sends the picked Uri on to
        // crop.
        startActivityForResult(i, PHOTO_ZOOM);

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断SD卡状态，是否可以使用
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(),
                    DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg");
            // Remembered because the camera writes into the file given by EXTRA_OUTPUT, and
            // onActivityResult must rebuild the Uri from this path.
            tmpImage = file.getPath();
            // 将file转成uri
            i.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", file) : Uri.fromFile(file));
            startActivityForResult(i, PHOTO_HRAPH);// 拍照
        } else {
            showToast(this, getString(R.string.main_sd_not_find));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick, photo or crop does nothing.
        if (resultCode == RESULT_OK) {

            if (requestCode == PHOTO_ZOOM) {// 相册获取后
                if (data == null) {
                    return;
                } else {
                    Uri uri = data.getData();
                    crop(uri);
                }
            } else if (requestCode == PHOTO_HRAPH) {// 拍照
                // Builds the same kind of Uri that takePhoto passed to the camera, from the stored
                // path.
                crop(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", new File(tmpImage)) : Uri.fromFile(new File(tmpImage)));
            } else if (requestCode == PHOTO_RESULT) {
                // The crop wrote into uriTempFile; compressImage works on that path, and its
                // result is passed on.
                addAvatarForUnderIE10(FileUtils.compressImage(uriTempFile.getPath()));
            }

        }
    }


    private void loadPicture(String imgUrl, ImageView imageView) {
        // Glide loads the given URL asynchronously into the view, tied to this activity's
        // lifecycle.
        Glide.with(this)
                .load(imgUrl)
                .into(imageView);
    }


    private void addAvatarForUnderIE10(String base64) {
        showDialog();
        final File file = new File(base64);
        switch (imageType) {
            case 1:

                break;
            case 2:

        }
    }

    private void crop(Uri uri) {
        // 裁剪图片意图
        File file = new File(Environment.getExternalStorageDirectory(), "small.jpg");
        // Deletes and recreates small.jpg so the crop writes into a fresh file; an IOException is
        // only printed, and the Uri is built anyway.
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        uriTempFile = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // 宽高比
        intent.putExtra("aspectX", 1);
        // With aspect 1:1 and outputX/outputY of 250, the crop asks for a 250x250 square.
        intent.putExtra("aspectY", 1);
        // 宽高的具体值
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 输出格式
        intent.putExtra("noFaceDetection", true); // no face detection
        // The crop writes to uriTempFile, and the result returns under PHOTO_RESULT.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        startActivityForResult(intent, PHOTO_RESULT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes 1 and 2 are handled here; code 1 returns without calling the superclass,
        // while code 2 and any other code reach it at the end.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoPow.dismiss();
                // 拍照
                takePhoto();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 从相册选图片
                getPhoto();
                photoPow.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
