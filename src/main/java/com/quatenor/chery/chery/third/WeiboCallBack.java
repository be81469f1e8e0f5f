/*
 * Receives the three outcomes of a Weibo authorization started by WeiboManager.loginWeibo: a
 * token, a cancel, or an error.
 */
package com.quatenor.chery.chery.third;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public interface WeiboCallBack {

    public void onSuccess(Oauth2AccessToken mAccessToken);

    public void onCancel();

    public void onFail(WbConnectErrorMessage errorMessage);

}
