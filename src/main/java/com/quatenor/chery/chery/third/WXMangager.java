/*
 * Keeps one WeChat OpenSDK client per process and sends authorization requests through it.
 * registerWX must come before loginWX: it creates and registers the IWXAPI for the given app id,
 * replacing any earlier client, and loginWX sends a SendAuth request whose state comes back with
 * the SDK's answer.
 */
package com.quatenor.chery.chery.third;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXMangager {

    private IWXAPI api;
    private Activity activity;

    private WXMangager(){

    }

    public static WXMangager getInstance(){
        return SingletonInstace.instance;
    }

    private static class SingletonInstace{
        private final static WXMangager instance = new WXMangager();
    }

    public void registerWX(Activity activity , String appId){
        api = WXAPIFactory.createWXAPI(activity,appId,true);
        api.registerApp(appId);
    }

    public IWXAPI getWxApi(){
        return api;
    }

    public void loginWX(String state , String scope){
        if(null == api){
            throw new IllegalStateException("请先注册WX,执行_registerWX");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        // The state is returned unchanged in the response, which is how the caller tells a login
        // from a bind.
        req.state = state;
        api.sendReq(req);
    }

}
