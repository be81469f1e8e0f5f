/*
 * Callbacks for a dialog with close, withdraw and request-code controls, each handed the tapped
 * view.
 */
package com.quatenor.chery.chery.dialog;

import android.view.View;

public interface WithdrawDialogOnClick {
    /**
     * 关闭
     */
    void closeOnClick(View v);

    /**
     * 提现
     */
    void withdrawOnClick(View v);

    /**
     * 获取验证码
     */
    void getCodeOnClick(View v);
}
