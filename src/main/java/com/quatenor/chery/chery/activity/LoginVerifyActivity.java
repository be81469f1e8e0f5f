/*
 * Runs the phone-code login screen for a phone number passed in the "phone" extra. A 60-second
 * countdown keeps the resend button disabled from the moment the screen opens. When the code view
 * reports complete input, the phone and code go to LoginController.loginByPhone. A resend first
 * asks for an image captcha, shows it in GraphValidateDialog, and only requests the SMS once the
 * dialog calls intentOnClick. Reply beans come back through the public deal methods; a successful
 * login stores four tokens, sends two broadcasts and closes the screen.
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

import com.quatenor.chery.R;
import com.quatenor.chery.bean.Captcha;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.SmsBean;
import com.quatenor.chery.chery.bean.LoginBean;
import com.quatenor.chery.chery.controller.CheckoutSmsCodeController;
import com.quatenor.chery.chery.controller.LoginController;
import com.quatenor.chery.chery.dialog.GraphDialogOnClick;
import com.quatenor.chery.chery.dialog.GraphValidateDialog;
import com.quatenor.chery.chery.view.VerifyCodeView;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetMobileCaptchaController;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;

public class LoginVerifyActivity extends PageBaseActivity implements GraphDialogOnClick {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.register_second_tv_phone)
    TextView registerSecondTvPhone;
    @BindView(R.id.register_second_tv_btn)
    TextView registerSecondTvBtn;
    /**
     * Code entry view; its getEditContent supplies the code sent with the phone number on login.
     */
    @BindView(R.id.register_second_verify_code)
    VerifyCodeView registerSecondVerifyCode;
    @BindView(R.id.title_line)
    View titleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second);
        ButterKnife.bind(this);

        titleName.setVisibility(View.GONE);
        titleLine.setVisibility(View.INVISIBLE);

        // With no "phone" extra, phone is null: the label keeps its layout text, but null is still
        // passed to every controller call.
        phone = getIntent().getStringExtra("phone");
        if (!StringUtils.isNull(phone)) {
            registerSecondTvPhone.setText(phone);
        }

        // Login is triggered only by complete input, not by a button; invalidContent is ignored,
        // so bad input sends nothing.
        registerSecondVerifyCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                loginController.loginByPhone(phone,registerSecondVerifyCode.getEditContent());
            }

            @Override
            public void invalidContent() {

            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        checkoutSmsCodeController = new CheckoutSmsCodeController(this);
        getMobileCaptchaController = new GetMobileCaptchaController(this);
        loginController = new LoginController(this);
        // Started on open, so the resend button reads as a countdown and stays disabled until the
        // first 60 seconds run out.
        myCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the button after the activity is destroyed.
        myCount.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.register_second_tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_second_tv_btn:
                // Resend goes through the image captcha first; the SMS is requested only from
                // intentOnClick once the dialog is answered.
                getMobileCaptchaController.getImgCaptcha(phone);
                break;
        }
    }

    private GraphValidateDialog graphValidateDialog;
    private GetMobileCaptchaController getMobileCaptchaController;
    private CheckoutSmsCodeController checkoutSmsCodeController;
    private LoginController loginController;
    private String phone;
    private int inviteType;
    private String id;
    private ImageView myView;

    @Override
    public void refreshImageOnClick(ImageView myView) {
        // Stored before the request so that dealCaptchaData can put the new bitmap into the open
        // dialog instead of building a second one.
        this.myView = myView;
        getMobileCaptchaController.getImgCaptcha(phone);
    }

    @Override
    public void intentOnClick(String str) {
        // Sends the dialog's string with the phone number to request the SMS code; dealSmsData
        // handles the reply.
        getMobileCaptchaController.getMobileCaptcha(phone, str);
    }

    @Override
    public void closeOnClick(View view) {

    }

    /**
     * The Base64 result is decoded into a bitmap. On the first request myView is null, so a new
     * dialog is shown. After a refresh tap, with the dialog still showing, only the image is
     * swapped. Once the dialog is closed, the next request builds a new one even though myView is
     * still set.
     */
    public void dealCaptchaData(Captcha captcha) {
        byte[] decode = Base64.decode(captcha.getResult(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (graphValidateDialog != null && graphValidateDialog.isShowing() && myView != null) {
            myView.setImageBitmap(bitmap);
        } else {
            graphValidateDialog = new GraphValidateDialog(this, bitmap, this);
            graphValidateDialog.show();
        }
    }

    /**
     * On success the dialog closes and the countdown restarts from 60 s. On failure the dialog
     * stays open for another try.
     */
    public void dealSmsData(SmsBean smsBean) {
        if (smsBean.isResult()) {
            graphValidateDialog.dismiss();
            myCount.start();
        }
    }

    public static void startActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, LoginVerifyActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }


    public void dealData(CommonBean commonBean) {
        if (commonBean.getResult()) {
            showToast(this, getString(R.string.register_second_checkout_success));
        }
    }

    /**
     * 60000 ms in total with a tick every 1000 ms; the field is set at construction, so it exists
     * before onCreate starts it.
     */
    private MyCount myCount = new MyCount(60000, 1000);

    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            registerSecondTvBtn.setText(getResources().getString(R.string.chery_login_get_sms_code));
            registerSecondTvBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds: 59500 ms left shows "59". The button is
            // disabled again on each tick.
            registerSecondTvBtn.setText(String.format(getResources().getString(R.string.register_second_send), millisUntilFinished / 1000 + ""));
            registerSecondTvBtn.setEnabled(false);
        }
    }

    public void dealLoginResult(LoginBean loginBean) {
        // A null result saves nothing and leaves the screen open, so the user can enter the code
        // again.
        if (loginBean.getResult() != null) {
            // The four values are saved under fixed keys, so readers elsewhere must use the same
            // key strings.
            MySharedPreference.save("accessToken", loginBean.getResult().getAccessToken());
            MySharedPreference.save("openId", loginBean.getResult().getOpenId());
            MySharedPreference.save("clientId", loginBean.getResult().getClientId());
            MySharedPreference.save("refreshToken", loginBean.getResult().getRefreshToken());
            showToast(this, getString(R.string.chery_login_success));

            // Two broadcasts with fixed action strings go to any receivers registered for them
            // before the screen finishes.
            Intent intent = new Intent();
            intent.setAction("chery_home_refresh");
            sendBroadcast(intent);

            Intent intent1 = new Intent();
            intent1.setAction("chery_main_tab_mine");
            sendBroadcast(intent1);

            finish();
        }
    }
}
