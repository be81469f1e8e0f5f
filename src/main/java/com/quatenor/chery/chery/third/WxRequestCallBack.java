/*
 * String-based result callback shared by the WeChat, QQ and Weibo flows: either a response body or
 * a failure message.
 */
package com.quatenor.chery.chery.third;

public interface WxRequestCallBack {

    public void onSuccess(String result);

    public void onFail(String txt);

}
