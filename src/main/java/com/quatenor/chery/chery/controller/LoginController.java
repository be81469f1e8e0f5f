/*
 * Drives sign-in and sign-out: password login, SMS-code login, a secret lookup, and a logout that
 * also posts a logout record to a second service. Both login calls store the number locally before
 * posting, then parse the reply in dealData. dealData hands a LoginBean to whichever of
 * LoginActivity or LoginVerifyActivity hosts the controller. getSecret feeds dealSecret, which
 * only reaches a LoginActivity. exit starts two logout requests without waiting and clears the
 * "text" preferences straight away, so the token logout reply reaches SettingActivity through
 * dealExit after that local data is cleared.
 */
package com.quatenor.chery.chery.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.LoginVerifyActivity;
import com.quatenor.chery.chery.activity.SettingActivity;
import com.quatenor.chery.chery.bean.LoginBean;
import com.quatenor.chery.chery.bean.SecretBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;

import java.util.HashMap;

public class LoginController extends BaseController {

    private String TAG = "LoginController";

    public LoginController(BaseFragment fragment) {
        super(fragment);
    }

    public LoginController(PageBaseActivity activity) {
        super(activity);
    }

    public void loginByPwd(final String username, String pwd) {
        String url = AppHttpUrl.CHERY_UAA + "/api/v1/uaa/mobile/token/secret";
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", pwd);
        // The number is saved under "phone" before the request is sent, so it stays saved even
        // when the login fails.
        MySharedPreference.save("phone", username);
        // A failed password login is reported back to a LoginActivity host through dealError(),
        // as is a failed secret lookup.
        AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.d(TAG, "onFailure: " + errMsg);
                dealError();
            }
        });
    }

    /**
     * Only a LoginActivity host is told; a LoginVerifyActivity host gets no error callback from
     * either caller.
     */
    private void dealError() {
        if (mBaseActivity instanceof LoginActivity) {
            ((LoginActivity) mBaseActivity).dealLoginError();
        }
    }

    /**
     * Logs in with a phone number and verification code; success goes through the same dealData as
     * the password login, so either login activity can receive the result.
     */
    public void loginByPhone(final String phone, String code) {
        String url = AppHttpUrl.CHERY_UAA + "/api/v1/uaa/mobile/mobile-code-login";
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verificationCode", code);
        MySharedPreference.save("phone", phone);
        AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failures are only logged here, unlike loginByPwd, so the host gets no callback
                // and should not wait for one.
                Log.d(TAG, "onFailure: " + errMsg);
            }
        });
    }

    /**
     * Asks for an "aes" secret for this user. The result goes only to a LoginActivity host, and
     * failures are reported to it through dealError().
     */
    public void getSecret(String userName) {
        String url = AppHttpUrl.CHERY_UAA + "/api/v1/common/secret";
        HashMap<String, Object> map = new HashMap<>();
        map.put("algorithm", "aes");
        map.put("username", userName);
        AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealSecret(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.d(TAG, "onFailure: " + errMsg);
                dealError();
            }
        });
    }

    /**
     * Non-LoginActivity hosts receive nothing, and a parse exception is only logged, so the
     * activity hears neither the secret nor an error.
     */
    private void dealSecret(String data) {
        try {
            SecretBean bean = new Gson().fromJson(data, SecretBean.class);
            if (bean != null && mBaseActivity instanceof LoginActivity) {
                ((LoginActivity) mBaseActivity).dealSecretResult(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

    private void dealData(String data) {
        try {
            LoginBean bean = new Gson().fromJson(data, LoginBean.class);
            // LoginActivity is checked first; a host of neither type gets no callback.
            if (bean != null && mBaseActivity instanceof LoginActivity) {
                ((LoginActivity) mBaseActivity).dealLoginResult(bean);
            } else if (bean != null && mBaseActivity instanceof LoginVerifyActivity) {
                ((LoginVerifyActivity) mBaseActivity).dealLoginResult(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

    /**
     * Does nothing at all, including no preference clearing, when openId is empty or missing or
     * the application instance is null.
     */
    public void exit() {
        String accountId = MySharedPreference.get("openId", "");
        if (!TextUtils.isEmpty(accountId) && null != MyApplication.getInstance()) {
            String url = AppHttpUrl.UPLOAD_INFO + "/web/customer/tcmsuserloginlogoutrecord/cms/lougout";
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountId", accountId);
            // mSession and mId are read from the application instance at call time and put into
            // the map as they are, even if null.
            map.put("sessionId", MyApplication.getInstance().mSession);
            map.put("id", MyApplication.getInstance().mId);
            // The reply to the logout record is ignored on both paths; only the token logout below
            // reports back.
            AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
            // Only a successful reply is reported, and only to a SettingActivity host; a failure
            // here is ignored.
            AsyncHttpClientUtil.get(AppHttpUrl.CHERY_UAA + "/api/v1/uaa/logout/token", null, new RequestCallBack() {
                @Override
                public void onSuccess(String data) {
                    dealExit(data);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {

                }
            });
            // Clearing runs right after both requests are started, without waiting for their
            // replies; apply() then writes the cleared preferences in the background.
            SharedPreferences userInfo = MyApplication.getInstance()
                    .getSharedPreferences("text", Context.MODE_PRIVATE);
            if (userInfo != null) {
                userInfo.edit().clear().apply();
            }
        }
    }

    private void dealExit(String data){
        try {
            CommonBean bean = new Gson().fromJson(data, CommonBean.class);
            // Hosts other than SettingActivity get no exit callback, and malformed replies are
            // only logged.
            if(bean != null && mBaseActivity instanceof SettingActivity){
                ((SettingActivity)mBaseActivity).dealExit(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
