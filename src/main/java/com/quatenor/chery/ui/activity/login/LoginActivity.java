/*
 * Runs a login screen with two modes held in loginType: 1 means phone plus password, 2 means phone
 * plus SMS code. checkBtnCanClick enables the login button only when the fields the current mode
 * needs are filled. Pressing the button can first let the user pick a server environment, then
 * obtainToken starts the chain for the current mode. Password mode asks LoginController for a
 * random key and IV, AES-encrypts the password in dealSecretResult, logs in, stores the tokens and
 * push alias in dealLoginResult, and closes in dealPerfectInformationBefore. Code mode fetches an
 * image captcha, shows it in GraphValidateDialog, and moves to LoginVerifyActivity once the SMS
 * request succeeds.
 */
package com.quatenor.chery.ui.activity.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.quatenor.chery.BuildConfig;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.Captcha;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.SmsBean;
import com.quatenor.chery.chery.activity.LoginVerifyActivity;
import com.quatenor.chery.chery.activity.PerfectInformationActivity;
import com.quatenor.chery.chery.activity.RegisterFirstActivity;
import com.quatenor.chery.chery.bean.LoginBean;
import com.quatenor.chery.chery.bean.SecretBean;
import com.quatenor.chery.chery.controller.LoginController;
import com.quatenor.chery.chery.controller.PerfectInformationBeforeController;
import com.quatenor.chery.chery.dialog.GraphDialogOnClick;
import com.quatenor.chery.chery.dialog.GraphValidateDialog;
import com.quatenor.chery.chery.third.UserServiceApi;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetMobileCaptchaController;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

/**
 * Implements GraphDialogOnClick so the captcha dialog can report a refresh, a close or an entered
 * code back to this screen.
 */
public class LoginActivity extends PageBaseActivity implements GraphDialogOnClick {


    @BindView(R.id.login_et_num)
    EditText loginEtNum;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_tv_forget_pwd)
    TextView loginTvForgetPwd;
    @BindView(R.id.login_iv_miss_pwd)
    ImageView loginIvMissPwd;
    @BindView(R.id.login_ll_pwd)
    LinearLayout loginLlPwd;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.login_rl_register)
    RelativeLayout loginRlRegister;
    @BindView(R.id.login_tv_btn)
    TextView loginTvBtn;
    @BindView(R.id.login_rl_btn)
    RelativeLayout loginRlBtn;
    @BindView(R.id.login_iv_btn)
    ImageView loginIvBtn;
    @BindView(R.id.login_tv_cellphone_fast)
    TextView loginTvCellphoneFast;
    @BindView(R.id.login_iv_third_wx)
    ImageView loginIvThirdWx;
    @BindView(R.id.login_iv_back)
    ImageView loginIvBack;
    @BindView(R.id.login_tv_hint)
    TextView loginTvHint;
    @BindView(R.id.login_iv_delete)
    ImageView loginIvDelete;
    @BindView(R.id.login_tv_type)
    TextView loginTvType;
    @BindView(R.id.login_tv_user)
    TextView loginTvUser;
    /**
     * Built in onCreate with this activity; obtainToken, the dialog callbacks and dealSecretResult
     * send their requests through these controllers.
     */
    private GetMobileCaptchaController getMobileCaptchaController;
    private LoginController loginController;
    private PerfectInformationBeforeController perfectInformationBeforeController;
    /**
     * Kept so dealCaptchaData can swap the picture in a dialog that is already open instead of
     * opening a second one, and so dealSmsData can dismiss it.
     */
    private GraphValidateDialog graphValidateDialog;
    /**
     * Wheel picker used only when BuildConfig.EnvironmentSwitcher is on, to choose the server
     * environment before logging in.
     */
    private SelectWheelPopW popW = new SelectWheelPopW();

    /**
     * 1 is password login and 2 is SMS-code login; only checkOutLoginWay changes it, and
     * checkBtnCanClick, onClick and obtainToken branch on it.
     */
    private int loginType = 1;
    /**
     * Copied from the fields when the login button is pressed; later callbacks (captcha refresh,
     * SMS request, encryption) reuse this copy, so edits made after the press are not used until
     * the button is pressed again.
     */
    private String phoneNumber;
    private String phonePwd;
    /**
     * Registered in onCreate and unregistered in onDestroy; both must stay paired.
     */
    private MyReceiver myReceiver;
    /**
     * Image view passed in by the dialog's refresh callback; it stays null until the first
     * refresh, so before then dealCaptchaData always opens a new dialog.
     */
    private ImageView myView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //如果已经登录过改编辑框显示数据
        if(!"".equals(MySharedPreference.get("phone",""))){
            loginEtNum.setText(MySharedPreference.get("phone",""));
            loginEtNum.setSelection(loginEtNum.getText().length());
            loginIvDelete.setVisibility(View.VISIBLE);
        }else {
            loginIvDelete.setVisibility(View.GONE);
        }
        getMobileCaptchaController = new GetMobileCaptchaController(this);
        loginController = new LoginController(this);
        perfectInformationBeforeController = new PerfectInformationBeforeController(this);

        // Keeps the clear icon in step with whether the number field has text, then re-evaluates
        // the login button.
        loginEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (!loginIvDelete.isShown()) {
                        loginIvDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (loginIvDelete.isShown()) {
                        loginIvDelete.setVisibility(View.GONE);
                    }
                }

                checkBtnCanClick();
            }
        });
        // The password only affects the button state, so this watcher just re-evaluates it.
        loginEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnCanClick();
            }
        });

        // Third-party login: builds the appid and scope parameters and passes them, with this
        // activity, to UserServiceApi.loginWx.
        loginIvThirdWx.setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            params.put("appid", "YOUR_WECHAT_APP_ID");
            params.put("scope", "snsapi_userinfo");

            UserServiceApi.loginWx(this, params);
        });

        loginIvBack.setOnClickListener(view -> {
            finish();
        });
        // Any broadcast with action com.chery.close finishes this screen through MyReceiver, so
        // whichever component sends that action closes it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.chery.close");
        myReceiver = new LoginActivity.MyReceiver();
        registerReceiver(myReceiver, intentFilter);
        // The watchers are attached after the saved number is filled in, so that setText does not
        // run checkBtnCanClick; the button starts disabled until the user edits a field.
        loginRlBtn.setEnabled(false);
    }

    /**
     * Enables the button only when StringUtils.isNull rejects the trimmed number and, in mode 1,
     * the trimmed password; mode 2 needs the number alone. With a number present and any other
     * loginType, the enabled state is left as it was.
     */
    private void checkBtnCanClick() {
        if (!StringUtils.isNull(loginEtNum.getText().toString().trim())) {
            if (loginType == 1) {
                if (!StringUtils.isNull(loginEtPwd.getText().toString().trim())) {

                    loginRlBtn.setEnabled(true);

                } else {
                    loginRlBtn.setEnabled(false);
                }
            } else if (loginType == 2) {
                loginRlBtn.setEnabled(true);
            }
        } else {

            loginRlBtn.setEnabled(false);
        }

    }

    /**
     * One handler for every click the binding class routes here; it branches on the view id.
     */
    @OnClick({R.id.login_iv_delete, R.id.login_tv_forget_pwd, R.id.login_iv_miss_pwd, R.id.login_tv_register, R.id.login_rl_btn, R.id.login_tv_cellphone_fast, R.id.login_tv_user})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both links toggle the mode, since only one of them is visible at a time.
            case R.id.login_tv_user:
            case R.id.login_tv_cellphone_fast:
                checkOutLoginWay();
                break;
            case R.id.login_tv_register:
                RegisterFirstActivity.startActivity(this, "", 0, 1);
                break;

            case R.id.login_tv_forget_pwd:
                RegisterFirstActivity.startActivity(this, "", 0, 2);
                break;
            case R.id.login_iv_miss_pwd:
                CommonUtils.setEditTextSee(loginEtPwd, loginIvMissPwd);
                break;
            case R.id.login_rl_btn:
                // Kept untrimmed in fields because obtainToken and the later callbacks read them.
                phoneNumber = loginEtNum.getText().toString();
                phonePwd = loginEtPwd.getText().toString();
                if (StringUtils.isNull(phoneNumber)) {
                    showToast(getApplicationContext(), getString(R.string.login_has_no_phone));
                    return;
                }

                // A password is required only in mode 1; mode 2 goes on with just the number.
                if (loginType == 1 && StringUtils.isNull(phonePwd)) {
                    showToast(getApplicationContext(), getString(R.string.login_has_no_psw));
                    return;
                }

                // With the flag on, the picked index (0 to 3 in list order: dev, sit, uat,
                // production) is saved under "type", Tools.setHttpUrl is called, and only then
                // does login go on; cancelling sends no request.
                if (BuildConfig.EnvironmentSwitcher) {
                    String[] data = new String[]{getString(R.string.login_environment_dev), getString(R.string.login_environment_sit), getString(R.string.login_environment_uat), getString(R.string.login_environment_produce)};
                    popW.showPopw(this, view, data, new SelectWheelPopWOnClick() {
                        @Override
                        public void sureOnClick(int number, String data) {
                            MySharedPreference.save("type", "" + number);
                            Tools.setHttpUrl();
                            obtainToken();
                        }

                        @Override
                        public void cancleOnClick() {

                        }
                    });
                } else {
                    obtainToken();
                }
                break;

            case R.id.login_iv_delete:
                // Clearing the text fires the watcher, which hides this icon and disables the
                // button.
                loginEtNum.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Uses whether the password row is shown as the current mode: if shown, switch to code mode
     * (hide password and register rows, show the hint and the link back), otherwise switch back.
     * It ends by re-evaluating the button because the required fields have changed.
     */
    private void checkOutLoginWay() {
        if (loginLlPwd.isShown()) {
            loginType = 2;
            loginLlPwd.setVisibility(View.GONE);
            loginTvHint.setVisibility(View.VISIBLE);
            loginRlRegister.setVisibility(View.GONE);

            loginTvUser.setVisibility(View.VISIBLE);
            loginTvType.setText(getString(R.string.chery_login_cellphone_fast));
            loginTvBtn.setText(getString(R.string.chery_login_get_sms_code_first));
        } else {
            loginType = 1;
            loginLlPwd.setVisibility(View.VISIBLE);
            loginTvHint.setVisibility(View.GONE);
            loginRlRegister.setVisibility(View.VISIBLE);

            loginTvUser.setVisibility(View.GONE);
            loginTvType.setText(getString(R.string.chery_login_title));
            loginTvBtn.setText(getString(R.string.chery_login_btn));
        }

        checkBtnCanClick();
    }

    /**
     * Runs only when the result is present: saves the four tokens, sets the push alias, then asks
     * whether the profile must be completed. A null result does nothing further.
     */
    public void dealLoginResult(LoginBean loginBean) {
        if (loginBean.getResult() != null) {
            MySharedPreference.save("accessToken", loginBean.getResult().getAccessToken());
            MySharedPreference.save("openId", loginBean.getResult().getOpenId());
            MySharedPreference.save("clientId", loginBean.getResult().getClientId());
            MySharedPreference.save("refreshToken", loginBean.getResult().getRefreshToken());
            // the push alias is prefixed with the selected environment
            String environment = "";
            // An unknown or empty "type", for example when the picker was never shown, leaves the
            // prefix empty, so the alias is just the openId; type "2" with openId abc gives
            // "uatabc".
            switch (MySharedPreference.get("type", "")){
                case "0":
                    environment = "dev";
                    break;
                case "1":
                    environment = "sit";
                    break;
                case "2":
                    environment = "uat";
                    break;
                case "3":
                    environment = "prod";
                    break;
            }
            String newAlias = environment + loginBean.getResult().getOpenId();
            JPushInterface.setAlias(this, 1, newAlias);

            // The registration ID and alias are only logged for debugging.
            String id = JPushInterface.getRegistrationID(LoginActivity.this);
            Log.d("getRegistrationID","onSuccess: "+ id);
            Log.d("alias","newAlias= "+newAlias);
            // Next step of password login; the chain ends in dealPerfectInformationBefore.
            perfectInformationBeforeController.getPerfectInformationBefore();
        }
    }

    /**
     * Mode 1 shows the spinner and requests the encryption secret for the number; mode 2 requests
     * an image captcha for it.
     */
    private void obtainToken() {
        if (loginType == 1) {
            showLoginLoading();
            loginController.getSecret(phoneNumber);
        } else {
            getMobileCaptchaController.getImgCaptcha(phoneNumber);
        }
    }


    /**
     * Plain launcher; no extras are passed.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Decodes the Base64 image into a bitmap. If a dialog is showing and a refresh has supplied
     * its image view, only the picture is replaced; otherwise a new dialog is created and shown,
     * so the first captcha always opens one.
     */
    public void dealCaptchaData(Captcha captcha) {
        byte[] decodedString = Base64.decode(captcha.getResult(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        if (graphValidateDialog != null && graphValidateDialog.isShowing() && myView != null) {
            myView.setImageBitmap(bitmap);
        } else {
            graphValidateDialog = new GraphValidateDialog(this, bitmap, this);
            graphValidateDialog.show();
        }
    }


    /**
     * Nothing extra is needed on close; the dialog reference is kept, and dealCaptchaData reuses
     * it only while it is showing.
     */
    @Override
    public void closeOnClick(View view) {


    }

    /**
     * Remembers where to draw the new image, then asks again for a captcha for the same number.
     */
    @Override
    public void refreshImageOnClick(ImageView imageView) {
        this.myView = imageView;
        getMobileCaptchaController.getImgCaptcha(phoneNumber);
    }

    /**
     * Asks for the SMS code with the typed image code and the number captured at the button press.
     */
    @Override
    public void intentOnClick(String securityCode) {
        getMobileCaptchaController.getMobileCaptcha(phoneNumber, securityCode);
    }

    /**
     * Only a true result dismisses the dialog and opens the verification screen with the number; a
     * false result leaves the dialog open for another try.
     */
    public void dealSmsData(SmsBean smsBean) {
        if (smsBean.isResult()) {
            graphValidateDialog.dismiss();
            LoginVerifyActivity.startActivity(this, phoneNumber);
            finish();
        }
    }

    /**
     * Builds the plaintext as password, "|", random (password pw with random R gives "pw|R"),
     * encrypts it with random as key and iv as IV, and logs in with the result. A null result
     * stops the chain, and if encrypt fails, null is what gets passed on.
     */
    public void dealSecretResult(SecretBean secret) {
        if (secret.getResult() != null) {
            String random = secret.getResult().getRandom();
            String iv = secret.getResult().getIv();
            String encryptedPwd = encrypt(phonePwd + "|" + random, random, iv);
            loginController.loginByPwd(phoneNumber, encryptedPwd);
        }
    }

    /**
     * AES in CBC mode with PKCS7 padding; the key and IV are the UTF-8 bytes of the given strings,
     * so the key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws. The ciphertext is
     * returned as single-line Base64; on any exception the stack trace is printed and null is
     * returned.
     */
    public static String encrypt(String value, String key, String iv) {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] encrypted = cipher.doFinal(value.getBytes());
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * When Tools.isLogining reports true, waits one second, then broadcasts the home refresh and
     * mine-tab actions and closes, as a finished login does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Tools.isLogining()) {
            showDialog();
            // new Handler() binds to the current thread's looper, the main thread here, so the
            // delayed block runs on the UI thread.
            new Handler().postDelayed(() -> {
                stopLoginLoading();
                Intent intent = new Intent();
                intent.setAction("chery_home_refresh");
                sendBroadcast(intent);
                Intent intentTab = new Intent();
                intentTab.setAction("chery_main_tab_mine");
                sendBroadcast(intentTab);
                finish();
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(myReceiver);
    }

    /**
     * Finishes on every broadcast it receives; it is registered only for the close action.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Last step of password login: stops the spinner, shows the success toast, opens the
     * profile-completion screen when the result is true, and in every case broadcasts the refresh
     * actions and finishes.
     */
    public void dealPerfectInformationBefore(CommonBean commonBean) {
        stopLoginLoading();
        showToast(this, getString(R.string.chery_login_success));
        if (commonBean.getResult()) {
            PerfectInformationActivity.startActivity(this);
        }


        Intent intent = new Intent();
        intent.setAction("chery_home_refresh");
        sendBroadcast(intent);
        Intent intentTab = new Intent();
        intentTab.setAction("chery_main_tab_mine");
        sendBroadcast(intentTab);

        finish();


    }

    /**
     * Only restores the button text; the fields keep their contents, so the user can press again.
     */
    public void dealLoginError() {
        stopLoginLoading();
    }

    /**
     * Replaces the button text with an animated image while a request is pending.
     */
    private void showLoginLoading() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.login_loading);
        loginTvBtn.setVisibility(View.GONE);
        loginIvBtn.setVisibility(View.VISIBLE);
        loginIvBtn.startAnimation(animation);
    }

    /**
     * Reverses showLoginLoading; clearing the animation before hiding the image stops it from
     * running.
     */
    private void stopLoginLoading() {
        loginIvBtn.clearAnimation();
        loginTvBtn.setVisibility(View.VISIBLE);
        loginIvBtn.setVisibility(View.GONE);
    }
}
