// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk.share.WbShareCallback): the outcome of a share.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
