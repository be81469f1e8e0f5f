// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk.auth.sso.SsoHandler): authorization goes
// through the Weibo app or Weibo's web login, neither of which can be reached here, so authorize
// reports onFailure with the reason.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        if (WbSdk.getAuthInfo() == null) {
            listener.onFailure(new WbConnectErrorMessage("-1", "微博SDK未初始化"));
        } else if (!WbSdk.isWbInstall(activity)) {
            listener.onFailure(new WbConnectErrorMessage("-2", "未安装微博客户端，且无法连接微博网页授权"));
        } else {
            listener.onFailure(new WbConnectErrorMessage("-3", "微博授权需要微博SDK自身的协议"));
        }
    }

    /**
     * An authorization result comes back here; a cancelled one is reported as cancel.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener != null && resultCode == Activity.RESULT_CANCELED && data != null) {
            listener.cancel();
        }
    }
}
