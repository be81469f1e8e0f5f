// Stand-in for the QQ open SDK (com.tencent.tauth): the listener a login or share request answers.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
