/*
 * Requests a speech service token from the lead API, reports the outcome to any pending JS bridge
 * callback in Config.mCallBackFunction, and hands the parsed SpeechBean to the owning screen. On
 * success the bridge first hears success true and then dealDate runs; on failure the bridge hears
 * success false. dealDate tries eight activity types in order and delivers to the first that
 * matches.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.jsbridge.lib.utils.WrapperUtils;
import com.quatenor.chery.ui.activity.ReceptionLogActivity;
import com.quatenor.chery.ui.activity.ReturnRecordActivity;
import com.quatenor.chery.ui.activity.SendSmsActivity;
import com.quatenor.chery.ui.activity.home.task.clue.NewAddClueActivity;
import com.quatenor.chery.ui.activity.receive.GenJinHuiFangActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.defeat.DefeatReviewActivity;
import com.quatenor.chery.ui.manager.home.follow.PiZhuActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechController extends BaseController {

    private String TAG = "";

    public SpeechController(PageBaseActivity activity) {
        super(activity);
    }

    public void getSpeechToken() {

        // Both callbacks write into this one object, and it carries only the success flag to the
        // bridge.
        final JSONObject jo = new JSONObject();
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CLUE
                + "/api/lead/app/query/getAliVoiceToken", null, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {
                // The bridge (when a page asked through it) hears success before the body is
                // parsed, so a response that later fails to parse still reports true.
                try {
                    jo.put("success", true);
                    // Config.mCallBackFunction is static state shared across the app. When no page
                    // has set it, the bridge step is skipped and only the screen is updated.
                    if (Config.mCallBackFunction != null) {
                        Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage(jo));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dealDate(responses);
            }

            @Override
            public void onFailure(int code, String msg) {

                try {
                    // The failure path also goes through getSuccessMessage, so the bridge can tell
                    // the two outcomes apart only by the success value in jo.
                    jo.put("success", false);
                    if (Config.mCallBackFunction != null) {
                        Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage(jo));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A 603 failure sends false to the bridge and then requests the token again, so
                // the bridge can hear false before a later true.
                if (code == 603) {
                    getSpeechToken();
                }
            }
        });
    }


    private void dealDate(String responses) {
        try {
            Gson gson = new Gson();
            SpeechBean speechBean = gson.fromJson(responses, SpeechBean.class);
            // Each branch needs a non-null bean, and the first matching type wins, with
            // X5HybridActivity checked last. Exceptions from parsing or from a screen's dealData
            // are caught and only logged.
            if (speechBean != null && mBaseActivity instanceof GenJinHuiFangActivity) {
                ((GenJinHuiFangActivity) mBaseActivity).dealData(speechBean);
            } else if (speechBean != null && mBaseActivity instanceof SendSmsActivity) {
                ((SendSmsActivity) mBaseActivity).dealData(speechBean);
            } else if (speechBean != null && mBaseActivity instanceof ReturnRecordActivity) {
                ((ReturnRecordActivity) mBaseActivity).dealData(speechBean);
            } else if (speechBean != null && mBaseActivity instanceof NewAddClueActivity) {
                ((NewAddClueActivity) mBaseActivity).dealData(speechBean);
            } else if (speechBean != null && mBaseActivity instanceof ReceptionLogActivity) {
                ((ReceptionLogActivity) mBaseActivity).dealData(speechBean);
            } else if (speechBean != null && mBaseActivity instanceof DefeatReviewActivity) {
                ((DefeatReviewActivity) mBaseActivity).dealData(speechBean);
            } else if (speechBean != null && mBaseActivity instanceof PiZhuActivity) {
                ((PiZhuActivity) mBaseActivity).dealData(speechBean);
            } else if (speechBean != null && mBaseActivity instanceof X5HybridActivity) {
                ((X5HybridActivity) mBaseActivity).dealData(speechBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }

    }
}
