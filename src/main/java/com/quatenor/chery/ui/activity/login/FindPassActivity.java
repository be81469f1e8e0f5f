/*
 * Lets the user set or reset an account password by phone number. The screen shows the phone
 * passed in by the caller and fetches an image captcha; once the user types that code, it requests
 * an SMS code; then it posts phone, new password and SMS code to the password-reset endpoint.
 * Captcha requests go through GetMobileCaptchaController, and dealCaptchaData and dealSmsData take
 * their results, the SMS result starting a 60-second countdown on the resend button. onClick
 * copies phone, password and SMS code into fields before forgotPasswordByMobile reads them, so
 * validation must run first.
 */
package com.quatenor.chery.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.BuildConfig;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.Captcha;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SmsBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetMobileCaptchaController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FindPassActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.forget_et_num)
    TextView forgetEtNum;
    @BindView(R.id.forget_et_verification_code)
    EditText forgetEtVerificationCode;
    @BindView(R.id.forget_iv_verification_code)
    ImageView forgetIvVerificationCode;
    @BindView(R.id.forget_ll_verification_code)
    LinearLayout forgetLlVerificationCode;
    @BindView(R.id.forget_et_sms_code)
    EditText forgetEtSmsCode;
    @BindView(R.id.forget_tv_sms_code)
    TextView forgetTvSmsCode;
    @BindView(R.id.forget_ll_sms_code)
    LinearLayout forgetLlSmsCode;
    @BindView(R.id.forget_et_pwd)
    EditText forgetEtPwd;
    @BindView(R.id.forget_iv_miss_pwd)
    ImageView forgetIvMissPwd;
    @BindView(R.id.forget_ll_pwd)
    LinearLayout forgetLlPwd;
    @BindView(R.id.forget_tv_btn)
    TextView forgetTvBtn;
    private GetMobileCaptchaController getMobileCaptchaController;
    /**
     * Set in onClick and read later by forgotPasswordByMobile, including its retry, and by the
     * captcha-image refresh.
     */
    private String phoneNumber;
    private String forgetPwd;
    private String smsCode;
    /**
     * Only created after a successful SMS send; onDestroy cancels it so ticks stop updating views
     * once the screen is gone.
     */
    private MyCount count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass);
        ButterKnife.bind(this);
        String phone = getIntent().getStringExtra("phone");
        // A 'from' of 1 selects the forget-password title; any other value, including the default
        // 0 when the extra is absent, shows the set-password title.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            titleName.setText(getString(R.string.chery_login_forget_pwd));
        }else {
            titleName.setText(getString(R.string.chery_login_set_pwd));

        }
        forgetEtNum.setText(phone);
        getMobileCaptchaController = new GetMobileCaptchaController(this);
    }

    @OnClick({R.id.forget_tv_btn, R.id.forget_tv_sms_code, R.id.forget_iv_miss_pwd, R.id.forget_iv_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // 修改密码
            case R.id.forget_tv_btn:
                phoneNumber = forgetEtNum.getText().toString();
                forgetPwd = forgetEtPwd.getText().toString();
                // Only the SMS code is trimmed; phone and password are sent as typed, so spaces in
                // a password are kept.
                smsCode = forgetEtSmsCode.getText().toString().trim();
                // Checks run in the order phone, password, SMS code, and only the first one
                // StringUtils.isNull flags is reported.
                if (StringUtils.isNull(phoneNumber)) {
                    showToast(this, getString(R.string.chery_login_phone));
                } else if (StringUtils.isNull(forgetPwd)) {
                    showToast(this, getString(R.string.chery_login_pwd));
                } else if (StringUtils.isNull(smsCode)) {
                    showToast(this, getString(R.string.chery_login_sms_code));
                } else {
                    forgotPasswordByMobile();
                }
                break;
            // 重新获取验证码
            case R.id.forget_tv_sms_code:
                // Repeated taps within ButtonUtils' interval are dropped, so one tap sends one
                // request.
                if (ButtonUtils.isFastDoubleClick(this)) {
                    return;
                }
                phoneNumber = forgetEtNum.getText().toString();
                if (StringUtils.isNull(phoneNumber)) {
                    showToast(this, getString(R.string.chery_login_phone));
                } else if (!BuildConfig.EnvironmentSwitcher && !TestPhoneOrOthersUtils.isMobile(phoneNumber)) {
                    showToast(this, getString(R.string.common_phone_fail));
                } else {
                    // Two-stage flow: while the image-captcha row is hidden, a tap only fetches an
                    // image captcha; dealCaptchaData then shows the row, and later taps send the
                    // typed image code with the phone to request the SMS code.
                    if (forgetLlVerificationCode.isShown()) {
                        String code = forgetEtVerificationCode.getText().toString().trim();
                        if (!StringUtils.isNull(code)) {
                            getMobileCaptchaController.getMobileCaptcha(phoneNumber, code);
                        } else {
                            showToast(getApplicationContext(), getString(R.string.chery_login_verification_code));
                        }
                    } else {
                        getMobileCaptchaController.getImgCaptcha(phoneNumber);
                    }

                }
                break;
            // 获取图像验证码
            case R.id.forget_iv_verification_code:
                // Fetches a fresh image captcha for phoneNumber as last stored by onClick.
                getMobileCaptchaController.getImgCaptcha(phoneNumber);
                break;
            // 密码显示隐藏
            case R.id.forget_iv_miss_pwd:
                // Only the exact bare password-variation flag set by the else branch switches to
                // CLASS_TEXT | PASSWORD with the hidden-password icon; any other input type,
                // including the one from the layout, goes to the bare flag with the see-password
                // icon.
                if (forgetEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    forgetEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    forgetIvMissPwd.setImageResource(R.drawable.chery_login_diss_pwd);
                } else {
                    // 显示密码
                    forgetEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Puts the cursor after the last character once the input type has changed.
                    forgetEtPwd.setSelection(forgetEtPwd.getText().length());
                    forgetIvMissPwd.setImageResource(R.drawable.chery_login_see_pwd);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Sends username (the phone), password and SMS code as form params; the progress dialog shown
     * here is dismissed by both callbacks.
     */
    void forgotPasswordByMobile() {
        showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("username", phoneNumber);
        param.put("password", forgetPwd);
        param.put("captcha", smsCode);
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_UAA+ "/api/v1/uaa/password/forgot-password-by-mobile", param, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                System.out.print("----result"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("result");
                    // The reply must be a JSON object whose 'result' string equals "true"; a
                    // missing key or non-JSON body goes to the catch, which logs it and shows no
                    // toast, and the dialog is still dismissed below.
                    if ("true".equals(result)) {
                        showToast(FindPassActivity.this,"设置成功");
                        FindPassActivity.this.finish();

                    }else {
                        showToast(FindPassActivity.this,"设置失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errcode, String error) {
                dismissDialog();
                // Error code 603 sends the same request again with the stored fields; other codes
                // only close the dialog.
                if (errcode == 603){
                    forgotPasswordByMobile();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity started with request code 1 that returns RESULT_OK closes this screen
        // too.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // count is null until an SMS send succeeds, hence the check.
        if (count != null) {
            count.cancel();
            count = null;
        }
        super.onDestroy();
    }

    /**
     * Entry point for callers: 'from' picks the title (1 means forget password) and 'phone'
     * pre-fills the number.
     */
    public static void startActivity(Activity activity, int from, String phone) {
        Intent intent = new Intent(activity, FindPassActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }


    //获取图形验证码结果处理
    public void dealCaptchaData(Captcha bean){
        // The captcha result is a Base64 image; decodeByteArray returns null if the bytes are not
        // a decodable image, leaving the image view empty.
        byte[] binary_data = Base64.decode(bean.getResult(), Base64.DEFAULT);
        Bitmap captchaBitmap = BitmapFactory.decodeByteArray(binary_data, 0, binary_data.length);
        forgetLlVerificationCode.setVisibility(View.VISIBLE);
        forgetIvVerificationCode.setImageBitmap(captchaBitmap);
    }

    //获取短信验证码结果处理
    public void dealSmsData(SmsBean bean){
        if (bean.isResult()) {
            // 60000 ms in total with 1000 ms ticks; each tick shows the remaining whole seconds.
            count = new MyCount(60000, 1000);//倒计时
            count.start();
        }
    }



    //验证码60s倒计时
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {


            // Restores the original label, re-enables the button and gives it the active colour so
            // a new code can be requested.
            forgetTvSmsCode.setText(getResources()
                    .getString(R.string.chery_login_get_sms_code));
            forgetTvSmsCode.setEnabled(true);
            forgetTvSmsCode.setTextColor(getResources()
                    .getColor(R.color.chery_home_select));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, e.g. 42500 ms left gives 42 and shows
            // "42s后重获"; the button stays disabled on every tick.
            forgetTvSmsCode.setText(millisUntilFinished / 1000 + "s后重获");
            forgetTvSmsCode.setEnabled(false);
            forgetTvSmsCode.setTextColor(getResources()
                    .getColor(R.color.gray_9));
        }
    }

}
