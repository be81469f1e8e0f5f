/*
 * Receives results from the WeChat SDK and turns them into app actions. onCreate and onNewIntent
 * pass each incoming intent to IWXAPI.handleIntent, which calls back onReq or onResp. An
 * authorization result goes with its code and state to UserServiceApi.dealWxCallBack. That call's
 * reply either binds the account, opens registration or stores login tokens. Other responses are
 * rebroadcast locally with their error code. Every branch of onResp finishes the activity; a
 * successful authorization finishes only once the request callback runs.
 */
package com.quatenor.chery.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.activity.RegisterFirstActivity;
import com.quatenor.chery.chery.bean.ExchangeWxTokenBean;
import com.quatenor.chery.chery.third.UserServiceApi;
import com.quatenor.chery.chery.third.WxRequestCallBack;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;
import com.supaur.share.lib.utils.ManifestUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    private String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app key is read from the manifest through ManifestUtil; handleIntent then dispatches
        // the launching intent to onReq or onResp here.
        api = WXAPIFactory.createWXAPI(this, ManifestUtil.getWeixinKey(this), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest delivery, since the existing activity is
        // reused instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("wx_onReq:" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Denied, cancelled and unlisted codes only show a toast and finish. ERR_OK leaves
            // finishing to the request callback, so the activity stays open until the exchange
            // answers.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Tools.showToast(this, "发送被拒绝");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Tools.showToast(this, "发送取消");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // The state is echoed back from the authorization request and later selects
                    // binding or login for the same code.
                    final String code = ((SendAuth.Resp) resp).code;
                    final String state = ((SendAuth.Resp) resp).state;
                    //在此处获取了code
                    String appSecret = "YOUR_WX_APP_SECRET";
                    String appId = "YOUR_WX_APP_ID";
                    UserServiceApi.dealWxCallBack(state, appId, appSecret, code, new WxRequestCallBack() {
                        @Override
                        public void onSuccess(String str) {
                            try {
                                // A state containing "bindWx" means binding; anything else is
                                // treated as login. A null state throws inside the try, so it is
                                // logged and reported to the user below.
                                if (state.contains("bindWx")) {//绑定微信
                                    boolean result = new Gson().fromJson(str, com.quatenor.chery.bean.CommonBean.class).getResult();
                                    if (result) {
                                        Tools.showToast(WXEntryActivity.this, "绑定成功");
                                    }
                                } else {//登录微信
                                    // For login, a null result does nothing; a result that needs
                                    // binding opens registration, and any other result has its
                                    // tokens stored through saveToken.
                                    ExchangeWxTokenBean.DataBean result = new Gson().fromJson(str, ExchangeWxTokenBean.class).getResult();

                                    if (result != null) {
                                        if (result.isNeedBind()) {
                                            RegisterFirstActivity.startActivity(WXEntryActivity.this, "", 0, 3);
                                        } else {
                                            saveToken(result);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "dealDate: " + e);
                                Tools.showToast(WXEntryActivity.this, "授权失败");
                            }
                            // Runs after success and after a caught parse failure alike, so the
                            // activity closes either way.
                            finish();
                        }

                        @Override
                        public void onFail(String str) {
                            Tools.showToast(WXEntryActivity.this, str);
                            finish();
                        }
                    });
                    break;
                default:
                    Tools.showToast(WXEntryActivity.this, "发送返回");
                    finish();
                    break;
            }


        } else {

            Intent intent = new Intent();
            // Relays non-authorization responses as a local broadcast with resp.errCode under
            // "weixin_result", reaching only receivers in this process.
            intent.setAction("com.financial360.nicaifu.share.action.WEIXIN_CALLBACK");
            intent.putExtra("weixin_result", resp.errCode);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        }

    }


    /**
     * Writes four separate entries from one login result, under the keys accessToken, openId,
     * clientId and refreshToken.
     */
    private void saveToken(ExchangeWxTokenBean.DataBean dataBean) {
        MySharedPreference.save("accessToken", dataBean.getAccessToken());
        MySharedPreference.save("openId", dataBean.getOpenId());
        MySharedPreference.save("clientId", dataBean.getClientId());
        MySharedPreference.save("refreshToken", dataBean.getRefreshToken());
    }
}
