/*
 * Drives the second registration step: the screen shows the phone number passed in, disables the
 * resend button for 60 seconds, and asks the server in the background whether that number is
 * already registered. When the code view is full, the code goes to CheckoutSmsCodeController,
 * which answers through dealData; that either opens RegisterThreeActivity or, when key is 3, binds
 * the mobile through BindMobileController, whose answer comes back in dealBindData. Resending
 * needs a picture captcha first: the button leads to getImgCaptcha, dealCaptchaData shows the
 * dialog, intentOnClick requests the SMS, and dealSmsData restarts the countdown. The isReg flag
 * is written by the background check and read only in dealBindData.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.Captcha;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SmsBean;
import com.quatenor.chery.chery.bean.IsRegBean;
import com.quatenor.chery.chery.bean.LoginBean;
import com.quatenor.chery.chery.controller.BindMobileController;
import com.quatenor.chery.chery.controller.CheckoutSmsCodeController;
import com.quatenor.chery.chery.dialog.GraphDialogOnClick;
import com.quatenor.chery.chery.dialog.GraphValidateDialog;
import com.quatenor.chery.chery.dialog.RegisterBackDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.chery.view.VerifyCodeView;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetMobileCaptchaController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;

import java.util.HashMap;

/**
 * Acts as the callback for GraphValidateDialog, so the captcha dialog reports refresh, submit and
 * close actions back here.
 */
public class RegisterSecondActivity extends PageBaseActivity implements GraphDialogOnClick {


    @BindView(R.id.register_second_verify_code)
    VerifyCodeView registerSecondVerifyCode;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.register_second_tv_btn)
    TextView registerSecondTvBtn;
    @BindView(R.id.register_second_tv_phone)
    TextView registerSecondTvPhone;
    @BindView(R.id.title_line)
    View titleLine;
    private String phone, id;
    /**
     * One timer of 60000 ms ticking every 1000 ms, created with the activity; onCreate and
     * dealSmsData restart this same instance, and onDestroy cancels it so no tick touches the
     * views afterwards.
     */
    private MyCount myCount = new MyCount(60000, 1000);
    private int inviteType;
    private CheckoutSmsCodeController checkoutSmsCodeController;
    private GetMobileCaptchaController getMobileCaptchaController;
    private GraphValidateDialog graphValidateDialog;
    /**
     * Set only when the dialog asks for a new picture; dealCaptchaData then swaps the picture in
     * this view instead of opening a second dialog.
     */
    private ImageView myView;
    /**
     * Launch mode from the intent, 0 when absent: 1 asks before leaving the screen, 3 binds the
     * mobile after the code is verified, and any other value goes on to RegisterThreeActivity.
     */
    private int key;
    private BindMobileController bindMobileController;
    /**
     * Stays false until checkIsReg gets an answer, so a bind result that arrives before the check
     * makes dealBindData take the not-registered path.
     */
    private boolean isReg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second);
        ButterKnife.bind(this);
        titleName.setVisibility(View.GONE);
        titleLine.setVisibility(View.INVISIBLE);
        phone = getIntent().getStringExtra("phone");
        id = getIntent().getStringExtra("id");
        inviteType = getIntent().getIntExtra("inviteType", 0);
        key = getIntent().getIntExtra("key", 0);
        if (!StringUtils.isNull(phone)) {
            registerSecondTvPhone.setText(phone);
        }
        registerSecondVerifyCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The controllers are created later in onCreate, but this listener only fires on
                // user input after onCreate has finished, so checkoutSmsCodeController is set by
                // then; the verdict comes back through dealData.
                checkoutSmsCodeController.checkoutSmsCode(phone, registerSecondVerifyCode.getEditContent());
            }

            @Override
            public void invalidContent() {


            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same choice as onBackPressed, so the title-bar back button and the system back
                // key behave alike.
                if (key == 1) {
                    initRegisterDialog();
                } else {
                    finish();
                }

            }
        });
        checkoutSmsCodeController = new CheckoutSmsCodeController(this);
        getMobileCaptchaController = new GetMobileCaptchaController(this);
        bindMobileController = new BindMobileController(this);
        // Starting here means the resend button is disabled for the first 60 seconds on this
        // screen.
        myCount.start();
        checkIsReg();
    }

    private void initRegisterDialog() {
        RegisterBackDialog registerBackDialog = new RegisterBackDialog(this, getString(R.string.register_back_hint), getString(R.string.register_first_back), getString(R.string.register_first_register_continue), new UpgradeDialogOnClick() {
            @Override
            public void sureOnClick(View view) {

            }

            @Override
            public void cancelOnClick(View view) {
                // Only cancel leaves the screen; the other button just closes the dialog and keeps
                // the user here.
                finish();
            }

        });
        registerBackDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (key == 1) {
            initRegisterDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        myCount.cancel();
        super.onDestroy();
    }

    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, e.g. millisUntilFinished 42500 gives 42500 / 1000 = 42 in
            // the formatted text.
            registerSecondTvBtn.setText(String.format(getResources().getString(R.string.register_second_send), "" + millisUntilFinished / 1000));
            registerSecondTvBtn.setEnabled(false);
            registerSecondTvBtn.setBackgroundColor(getResources().getColor(R.color.chery_home_normal_gray));
        }

        @Override
        public void onFinish() {
            registerSecondTvBtn.setText(getResources().getString(R.string.chery_login_get_sms_code));
            registerSecondTvBtn.setEnabled(true);
            // Enabled again with the active color once the 60 seconds are over, so the user can
            // ask for a new code.
            registerSecondTvBtn.setBackgroundColor(getResources().getColor(R.color.chery_home_select));
        }
    }


    @Override
    public void closeOnClick(View view) {

    }

    @OnClick(R.id.register_second_tv_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_second_tv_btn:
                // A resend does not send an SMS directly; it first fetches a picture captcha that
                // the user must solve.
                getMobileCaptchaController.getImgCaptcha(phone);
                break;
        }
    }

    @Override
    public void refreshImageOnClick(ImageView imageView) {
        myView = imageView;
        // Keeps the dialog's image view so the next captcha result replaces its picture in place.
        getMobileCaptchaController.getImgCaptcha(phone);
    }

    @Override
    public void intentOnClick(String intnet) {
        // Sends the text the user typed from the captcha together with the phone; the outcome
        // arrives in dealSmsData.
        getMobileCaptchaController.getMobileCaptcha(phone, intnet);
    }

    public void dealCaptchaData(Captcha result) {
        // The captcha comes as Base64 text and is decoded into image bytes, then into a Bitmap.
        byte[] decode = Base64.decode(result.getResult(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // The picture is updated in place only when the dialog is open and a refresh set myView;
        // otherwise, for example after the dialog was closed, a new dialog is built with the new
        // picture.
        if (graphValidateDialog != null && graphValidateDialog.isShowing() && myView != null) {
            myView.setImageBitmap(bitmap);
        } else {
            graphValidateDialog = new GraphValidateDialog(this, bitmap, this);
            graphValidateDialog.show();
        }

    }

    public void dealSmsData(SmsBean result) {
        if (result.isResult()) {
            // A sent SMS closes the captcha dialog and restarts the 60-second countdown; a false
            // result leaves the dialog open.
            graphValidateDialog.dismiss();
            myCount.start();

        }
    }

    public static void startActivity(Activity activity, String mobile, String id, int inviteType, int key) {
        Intent intent = new Intent(activity, RegisterSecondActivity.class);
        intent.putExtra("phone", mobile);
        intent.putExtra("id", id);
        intent.putExtra("inviteType", inviteType);
        intent.putExtra("key", key);

        activity.startActivity(intent);
    }

    public void dealData(CommonBean result) {
        if (result.getResult()) {
            showToast(this, getString(R.string.register_second_checkout_success));
            // Every key except 3 continues to the password screen with the same phone, id,
            // inviteType and key; this screen then closes.
            if (key != 3) {
                RegisterThreeActivity.startActivity(this, phone, id, inviteType, key);
                finish();
            } else {
                // Key 3: bind the verified mobile to the WeChat login
                HashMap<String, Object> map = new HashMap<>();
                map.put("appId", "YOUR_WECHAT_APP_ID");
                // The bind request reuses the third-party login values stored in shared
                // preferences, with an empty string when a key was never stored.
                map.put("openid", MySharedPreference.get("wx_openid", ""));
                map.put("clientId", MySharedPreference.get("wx_clientid", ""));
                map.put("access_token", MySharedPreference.get("wx_access_token", ""));
                map.put("mobile", phone);
                bindMobileController.bindMobile(map);
            }

        }
    }

    public void dealBindData(LoginBean loginBean) {
        LoginBean.DataBean result = loginBean.getResult();
        // A null result does nothing, so the user stays on this screen.
        if (result != null) {
            saveToken(result);
            // An already registered number only needs the new tokens and closes; a new one sends
            // the close broadcast and offers the type-2 upgrade dialog.
            if (isReg) {
                finish();
            } else {
                closeLoginIntent();
                UpgradeDialog upgradeDialog = new UpgradeDialog(this, 2, new UpgradeDialogOnClick() {
                    @Override
                    public void sureOnClick(View view) {
                        NewUpgradeStoreActivity.startActivity(RegisterSecondActivity.this);
                        finish();
                    }

                    @Override
                    public void cancelOnClick(View view) {
                        finish();
                    }
                });
                upgradeDialog.show();
            }
        }
    }

    private void checkIsReg() {
        // The phone is added as the mobile query parameter of a GET request.
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_WEB + "/api/v1/user/mobile/check-is-reg"
                + "?mobile=" + phone, null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    IsRegBean isRegBean = gson.fromJson(response, IsRegBean.class);
                    if (isRegBean != null) {
                        // The answer is parsed with Gson into IsRegBean; any parse exception is
                        // printed and leaves isReg unchanged.
                        isReg = isRegBean.getResult().isReg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String error) {
                // Error code 603 sends the same request again; any other failure leaves isReg
                // false.
                if (code == 603) {
                    checkIsReg();
                }
            }
        });
    }

    private void closeLoginIntent() {
        Intent intent = new Intent();
        // Any receiver registered for the "com.chery.close" action gets this broadcast.
        intent.setAction("com.chery.close");
        sendBroadcast(intent);

    }

    private void saveToken(LoginBean.DataBean response) {
        // Uses the same four preference keys that RegisterThreeActivity.dealData writes after a
        // registration.
        MySharedPreference.save("accessToken", response.getAccessToken());
        MySharedPreference.save("openId", response.getOpenId());
        MySharedPreference.save("clientId", response.getClientId());
        MySharedPreference.save("refreshToken", response.getRefreshToken());
    }
}
