/*
 * Requests captchas from the CHERY_UAA host for a mobile number. getImgCaptcha sends a GET for a
 * captcha tied to the number. getMobileCaptcha posts the number together with a captcha code to
 * request an SMS. Replies are parsed into Captcha or SmsBean and routed to whichever of six
 * activity types hosts the controller, and any other host receives nothing. An error code of 603
 * re-issues the same request, and other failures are dropped after dismissDialog.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatenor.chery.bean.Captcha;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SmsBean;
import com.quatenor.chery.chery.activity.LoginVerifyActivity;
import com.quatenor.chery.chery.activity.RegisterActivity;
import com.quatenor.chery.chery.activity.RegisterFirstActivity;
import com.quatenor.chery.chery.activity.RegisterSecondActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.login.FindPassActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class GetMobileCaptchaController extends BaseController {


    public GetMobileCaptchaController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * The captcha parameter is not declared final, but the 603 retry can still capture it because
     * it is never reassigned.
     */
    public void getMobileCaptcha(final String mobile, String captcha) {
        showDialog();
        String uri = AppHttpUrl.CHERY_UAA + "/api/v1/common/mobile/captcha/sms";
        HashMap map = new HashMap();
        map.put("mobile", mobile);
        // The caller's captcha is sent as captchaCode, next to the mobile number.
        map.put("captchaCode", captcha);
        AsyncHttpClientUtil.post(uri, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealSmsData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    getMobileCaptcha(mobile,captcha);
                }
            }
        });
    }

    private void dealSmsData(final String data) {
        SmsBean smsBean;
        try {
            smsBean = new Gson().fromJson(data, SmsBean.class);
            // The instanceof checks run in order and the first matching host gets the bean. An
            // empty body makes smsBean null, and that null is passed on as is.
            if (mBaseActivity instanceof LoginActivity) {
                ((LoginActivity) mBaseActivity).dealSmsData(smsBean);
            } else if (mBaseActivity instanceof FindPassActivity) {
                ((FindPassActivity) mBaseActivity).dealSmsData(smsBean);
            } else if (mBaseActivity instanceof RegisterActivity) {
                ((RegisterActivity) mBaseActivity).dealSmsData(smsBean);
            } else if (mBaseActivity instanceof RegisterFirstActivity) {
                ((RegisterFirstActivity) mBaseActivity).dealSmsData(smsBean);
            } else if (mBaseActivity instanceof RegisterSecondActivity) {
                ((RegisterSecondActivity) mBaseActivity).dealSmsData(smsBean);
            } else if (mBaseActivity instanceof LoginVerifyActivity) {
                ((LoginVerifyActivity) mBaseActivity).dealSmsData(smsBean);
            }
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught here, so other exceptions raised while parsing or
            // inside the activity callback propagate. Both parse paths in this class log the same
            // fixed tag and message.
            Log.d("createAddress==失败==", "解析数据异常！");
        }
    }


    public void getImgCaptcha(final String mobile) {
        // The mobile number is concatenated into the query string without encoding.
        String uri = AppHttpUrl.CHERY_UAA + "/api/v1/common/captcha/generator-captcha?mobile=" + mobile;
        AsyncHttpClientUtil.get(uri, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    getImgCaptcha(mobile);
                }
            }
        });
    }

    private void dealData(final String response) {
        Captcha captcha;
        try {
            captcha = new Gson().fromJson(response, Captcha.class);
            // Routes the Captcha the same way dealSmsData routes SmsBean, calling dealCaptchaData
            // on the first matching activity type.
            if (mBaseActivity instanceof LoginActivity) {
                ((LoginActivity) mBaseActivity).dealCaptchaData(captcha);
            } else if (mBaseActivity instanceof FindPassActivity) {
                ((FindPassActivity) mBaseActivity).dealCaptchaData(captcha);
            } else if (mBaseActivity instanceof RegisterActivity) {
                ((RegisterActivity) mBaseActivity).dealCaptchaData(captcha);
            } else if (mBaseActivity instanceof RegisterFirstActivity) {
                ((RegisterFirstActivity) mBaseActivity).dealCaptchaData(captcha);
            } else if (mBaseActivity instanceof RegisterSecondActivity) {
                ((RegisterSecondActivity) mBaseActivity).dealCaptchaData(captcha);
            } else if (mBaseActivity instanceof LoginVerifyActivity) {
                ((LoginVerifyActivity) mBaseActivity).dealCaptchaData(captcha);
            }
        } catch (JsonSyntaxException e) {
            Log.d("createAddress==失败==", "解析数据异常！");
        }
    }
}
