/*
 * Wraps the Weibo SDK's single sign-on flow in a process-wide singleton. installWeibo sets up the
 * SDK with the app credentials; registerWeibo binds an SsoHandler to the current Activity;
 * loginWeibo then starts authorization, and the host Activity must forward its results to
 * onActivityResultData so the handler can finish. Outcomes reach the WeiboCallBack stored by the
 * latest loginWeibo call, by way of SelfWbAuthListener.
 */
package com.quatenor.chery.chery.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.statistic.WBAgent;

public class WeiboManager {

    private Activity activity;

    /**
     * Static and replaced on every registerWeibo, so results go to the handler of the most
     * recently registered Activity.
     */
    private static SsoHandler mSsoHandler;

    /**
     * Only one callback is kept; a second loginWeibo before the first finishes takes over the
     * first one's result.
     */
    private WeiboCallBack cbk;

    private WeiboManager(){

    }

    public static WeiboManager getInstance(){
        return SingletonInstace.instance;
    }

    /**
     * 微博SDK授权安装接口
     * @param context
     * @param appKey
     * @param appRedirectUrl
     * @param scope 授权类型
     */
    public void installWeibo(Context context , String appKey , String appRedirectUrl , String scope){
        WbSdk.install(context, new AuthInfo(context, appKey, appRedirectUrl, scope));
    }

    public void registerWeibo(Activity activity){
        this.activity = activity;
        mSsoHandler = new SsoHandler(activity);
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data){
        // Results that arrive before any registerWeibo are ignored.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Only success is moved to the registered Activity's UI thread; cancel and failure run
            // on whichever thread the SDK calls them from.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cbk.onSuccess(token);
                }
            });
        }

        @Override
        public void cancel() {
            cbk.onCancel();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            cbk.onFail(errorMessage);
        }
    }

    /**
     * @param appKey 微博AppKey
     * @param cbk 授权回调
     */
    public void loginWeibo(String appKey, WeiboCallBack cbk){
        // Stored before the check, so the callback is replaced even when the call then throws.
        this.cbk = cbk;
        if(null == mSsoHandler){
            throw new IllegalStateException("请先注册微博,执行_registerWeibo");
        }
        initLog(appKey);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    public void initLog(String appKey){
        WBAgent.setAppKey(appKey);
        WBAgent.setChannel("weibo");
        WBAgent.openActivityDurationTrack(false);
        // An exception from setting the upload interval is printed and ignored, so authorization
        // still starts.
        try {
            WBAgent.setUploadInterval(91000L);
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    /**
     * Holder idiom: the instance is created once, on the first getInstance call.
     */
    private static class SingletonInstace{
        private final static WeiboManager instance = new WeiboManager();
    }

}
