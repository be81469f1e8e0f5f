/*
 * Native handlers that JavaScript calls for UI actions, stored user data, token refresh and
 * navigation. Each takes a JSON string and a CallBackFunction. The simple ones parse the string,
 * act through a dialog, toast, vibrator or MySharedPreference, and answer at once through
 * WrapperUtils. The navigation ones cast the context to X5HybridActivity and delegate to it.
 * Several first park their callback in the static Config.mCallBackFunction, where code outside
 * this class can reach it after the handler returns; each such call overwrites the previous one,
 * so only the latest pending request keeps its callback.
 */
package com.quatenor.chery.jsbridge.lib.engine.device;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.jsbridge.lib.BridgeWebView;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebView;
import com.quatenor.chery.jsbridge.lib.utils.WrapperUtils;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;

import org.json.JSONObject;

/**
 * 界面相关
 */

public class Notification {

    /**
     * The only state. Handlers that cast it require an X5HybridActivity; any other context makes
     * the cast throw ClassCastException.
     */
    private Context mContext;

    /**
     * Both constructors keep only the context, so the two web view flavours behave the same here.
     */
    public Notification(BridgeWebView bridgeWebView, Context context) {
        this.mContext = context;
    }

    public Notification(X5BridgeWebView bridgeWebView, Context context) {
        this.mContext = context;
    }

    /**
     * 原生弹窗
     */
    public void alert(String data, CallBackFunction function) {
        try {//调用警告对话框
            JSONObject obj = new JSONObject(data);
            // getString throws when title, message or buttonName is missing, so all three are
            // required. The catch then replies with failure and no dialog appears.
            String title = obj.getString("title");
            String message = obj.getString("message");
            String buttonName = obj.getString("buttonName");
            new AlertDialog.Builder(mContext).setTitle(title)
                    .setMessage(message).setNegativeButton(buttonName, null)
                    .show();
            // Success is sent as soon as the dialog is shown, not when the user presses the
            // button, whose null listener only dismisses it.
            function.onCallBack(WrapperUtils.getSuccessMessage("成功"));
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getFailResult("失败"));
        }
    }

    /**
     * show a toast with the given string and duration.  duration不大于2秒是Toast.LENGTH_SHORT，其他是Toast.LENGTH_LONG
     */
    public void toast(String data, CallBackFunction function) {
        try {
            JSONObject obj = new JSONObject(data);
            // The opt readers never throw on missing keys, so only non-JSON data reaches the
            // catch; an absent duration reads as 0.
            String message = obj.optString("message", "");
            double duration = obj.optDouble("duration", 0f);
            // Duration is in seconds and split at 2: 2 or less gives LENGTH_SHORT, while 2.5 gives
            // LENGTH_LONG.
            Toast toast = Toast.makeText(mContext, message, (duration > 2f ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
            toast.show();
            function.onCallBack(WrapperUtils.getSuccessMessage("成功"));
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getFailResult("失败"));
        }

    }

    /**
     * 振动  参数解析失败时为0毫秒
     */
    public void vibrate(String data, CallBackFunction function) {
        long duration;
        try {
            JSONObject obj = new JSONObject(data);
            // getLong requires the key. On failure the catch replies "取消" and sets duration to 0,
            // and the vibrator is still called with that 0.
            duration = obj.getLong("duration");
            // The reply goes out before vibrating, so JavaScript hears success even when no
            // vibrator service is returned.
            function.onCallBack(WrapperUtils.getSuccessMessage("成功"));
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getFailResult("取消"));
            duration = 0L;
        }
        // Example: {"duration":500} replies success, then vibrates for 500 ms, since
        // Vibrator.vibrate(long) takes milliseconds.
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(duration);// 震动持续duration毫秒
        }
    }

    /**
     * 获取token
     */
    public void getToken(String data, CallBackFunction function) {
        try {
            JSONObject resultJson = new JSONObject();
            // Replies with the stored accessToken under "token", the same key refreshToken uses
            // for its new token; if anything throws, no reply is sent.
            resultJson.put("token", MySharedPreference.get("accessToken", ""));
            function.onCallBack(WrapperUtils.getSuccessMessage(resultJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取存储的位置信息
     */
    public void getLocationInfo(String data, CallBackFunction function) {
        try {
            JSONObject resultJson = new JSONObject();
            // The four stored values are copied under the same key names into one result object;
            // an exception leaves the callback uncalled.
            String city = MySharedPreference.get("city", "");
            String cityCode = MySharedPreference.get("city_code", "");
            String province = MySharedPreference.get("province", "");
            String provinceCode = MySharedPreference.get("province_code", "");

            resultJson.put("city", city);
            resultJson.put("city_code", cityCode);
            resultJson.put("province", province);
            resultJson.put("province_code", provinceCode);
            function.onCallBack(WrapperUtils.getSuccessMessage(resultJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新token
     */
    public void refreshToken(final String data, final CallBackFunction callBackFunction) {
        try {
            // The reply is asynchronous: the request returns at once and the callback runs later
            // from onSuccess or onFailure. The outer catch covers only errors thrown while
            // starting the request, and then nothing answers JavaScript.
            AsyncHttpClientUtil.refresh_token(new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject dataJson = new JSONObject(result);
                        JSONObject resultJson = dataJson.getJSONObject("result");
                        // Tokens are saved one by one before replying. If a later field such as
                        // refresh_token is missing, accessToken and openId are already overwritten
                        // when the failure reply is sent.
                        MySharedPreference.save("accessToken", resultJson.getString("access_token"));
                        MySharedPreference.save("openId", resultJson.getString("openid"));
                        MySharedPreference.save("refreshToken", resultJson.getString("refresh_token"));

                        JSONObject params = new JSONObject();
                        params.put("token", resultJson.getString("access_token"));
                        callBackFunction.onCallBack(WrapperUtils.getSuccessMessage(params));

                        Log.d("refreshToken", "refreshToken: 刷新成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBackFunction.onCallBack(WrapperUtils.getFailResult("失败"));
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    callBackFunction.onCallBack(WrapperUtils.getFailResult("失败"));
                    Log.d("refreshToken", "refreshToken: 刷新失败 code=" + code);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前页面
     */
    public void close(String data, CallBackFunction function) {
        ((X5HybridActivity) mContext).finish();
    }


    /**
     * 跳转至原生首页
     */
    public void intentHome(String data, CallBackFunction function) {
        ((X5HybridActivity) mContext).intentHome();
    }


    /**
     * 跳转至原生登录页
     */
    public void intentLogin(String data, CallBackFunction function) {
        ((X5HybridActivity) mContext).intentLogin();
    }

    /**
     * 跳转至原生完善信息页
     */
    public void intentPerfect(String data, CallBackFunction function) {
        // Stored before parsing, so even a request that fails here replaces the previous pending
        // callback. name and phone are both required; a missing one replies "取消" without opening
        // the page.
        Config.mCallBackFunction = function;
        try {
            JSONObject obj = new JSONObject(data);
            String name = obj.getString("name");
            String phone = obj.getString("phone");

            ((X5HybridActivity) mContext).intentPerfect(name, phone);

        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getFailResult("取消"));
        }
    }

    /**
     * 跳转至升级认证页
     */
    public void intentUpgradeCertification(String data, final CallBackFunction function) {
        ((X5HybridActivity) mContext).intentUpgrade();
    }

    /**
     * 跳转至身份认证页
     */
    public void identityAuthentication(String data, final CallBackFunction function) {
        ((X5HybridActivity) mContext).intentIdentityAuthentication();
    }


    /**
     * 分享
     */
    public void share(String data, CallBackFunction function) {
        // Missing keys fall back to defaults: shareType 0 and empty strings. data is read twice:
        // {"a":1} gives a JSONObject plus its text, while "abc" gives a null object and the string
        // "abc".
        Config.mCallBackFunction = function;
        String url;
        try {
            JSONObject obj = new JSONObject(data);
            int shareType = obj.optInt("shareType", 0);
            String pageType = obj.optString("pageType");
            url = obj.optString("url");
            JSONObject jsonObject = obj.optJSONObject("data");
            String stringData = obj.optString("data");
            ((X5HybridActivity) mContext).dealShare(shareType, pageType, url, jsonObject, stringData);
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getFailResult("取消"));
        }
    }

    /**
     * 保存图片到相册
     */
    public void saveImageToAlbum(String data, CallBackFunction function) {
        Config.mCallBackFunction = function;
        JSONObject result = new JSONObject();
        try {
            // The success:false object is sent only from the catch, wrapped by getSuccessMessage;
            // a normal run leaves any reply to the stored callback.
            result.put("success", false);
            JSONObject dataJson = new JSONObject(data);
            String pageType = dataJson.optString("pageType");
            String stringData = dataJson.optString("data");
            ((X5HybridActivity) mContext).dealSave(pageType, stringData);
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getSuccessMessage(result));
        }
    }

    /**
     * 跳转到资讯详情
     */
    public void jumpToInformationDetail(String data, CallBackFunction function) {
        Config.mCallBackFunction = function;
        JSONObject result = new JSONObject();
        try {
            result.put("success", false);
            JSONObject dataJson = new JSONObject(data);
            String id = dataJson.optString("id");
            // An id rejected by StringUtils.isNull opens nothing and sends no reply. Otherwise, id
            // "42" loads AppHttpUrl.CHERY_H5 + "/infodetail/42" with an empty title.
            if (!StringUtils.isNull(id)) {
                Intent intent = new Intent();
                intent.setClass(mContext, X5HybridActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", AppHttpUrl.CHERY_H5 + "/infodetail/" + id);
                intent.putExtra("title", "");
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getSuccessMessage(result));
        }
    }

    /**
     * 语音识别开始
     */
    public void voiceRecognizedStart(String data, CallBackFunction function) {
        // Parked before startSpeech, so the callback is already in Config when recognition starts.
        Config.mCallBackFunction = function;
        ((X5HybridActivity) mContext).startSpeech();
    }

    /**
     * 语音识别回调
     */
    public void voiceRecognizedCallback(String data, CallBackFunction function) {
        // Only registers the callback; no native action runs and nothing replies now.
        Config.mCallBackFunction = function;
    }

    /**
     * 语音识别结束
     */
    public void voiceRecognizedStop(String data, CallBackFunction function) {
        // Replaces the pending callback with this one before stopping recognition.
        Config.mCallBackFunction = function;
        ((X5HybridActivity) mContext).stopSpeech();
    }

    /**
     * 原生意见反馈页
     */
    public void intentFeedback(String data, CallBackFunction function) {
        Config.mCallBackFunction = function;
        JSONObject result = new JSONObject();
        try {
            result.put("success", false);
            JSONObject dataJson = new JSONObject(data);
            int type = dataJson.optInt("type", 0);
            String question = dataJson.optString("question");
            // The numeric type, 0 when absent, is mapped to a category through CommonUtils. If
            // StringUtils.isNull rejects the category, no page opens and no reply is sent.
            String category = CommonUtils.typeToCategory(mContext, type);
            if (!StringUtils.isNull(category)) {
                ((X5HybridActivity) mContext).intentFeedback(category, question);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // As in saveImageToAlbum, failure is reported as a success-wrapped {"success": false}.
            function.onCallBack(WrapperUtils.getSuccessMessage(result));
        }
    }
}
