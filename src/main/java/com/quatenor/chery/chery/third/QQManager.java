/*
 * Holds one process-wide QQ SDK client and drives QQ login through it. registerQQ must run before
 * loginQQ, because it creates the static Tencent instance and stores the Activity used for both
 * login and logout. loginQQ ends any valid session first, then forwards the SDK outcome to a
 * WxRequestCallBack as a JSON string or a failure message. The host Activity is expected to pass
 * its results through onActivityResultData so the SDK can finish the flow.
 */
package com.quatenor.chery.chery.third;

import android.app.Activity;
import android.content.Intent;

import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class QQManager {

    private static Tencent mTencent;

    private Activity activity;

    private QQManager(){

    }

    public static QQManager getInstance(){
        return SingletonInstace.instance;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so the instance, only on the first
     * getInstance call, and does so once even with several threads.
     */
    private static class SingletonInstace{
        private final static QQManager instance = new QQManager();
    }

    public Tencent registerQQ(Activity activity , String appId){
        // Each call replaces both the Activity and the static client, so the most recent
        // registration wins.
        this.activity = activity;
        mTencent = Tencent.createInstance(appId,activity.getApplicationContext());
        return mTencent;
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data){
        Tencent.onActivityResultData(requestCode,resultCode,data,null);
    }


    public void loginQQ(String scope,final WxRequestCallBack cbk){
        if(null == mTencent){
            throw new IllegalStateException("请先注册QQ,执行_registerQQ");
        }
        // Logging out an existing session first makes every call run a fresh authorization instead
        // of reusing old credentials.
        if (mTencent.isSessionValid()){
            mTencent.logout(activity);
        }
        mTencent.login(activity, scope, new BaseUiListener() {
            @Override
            protected void doComplete(JSONObject values) {
                super.doComplete(values);
                cbk.onSuccess(values.toString());
            }

            @Override
            protected void doError(String msg) {
                super.doError(msg);
                cbk.onFail(msg);
            }
        });
    }

    public void logoutQQ(){
        // Needs registerQQ to have run, since mTencent and activity are set only there.
        mTencent.logout(activity);
    }
}
