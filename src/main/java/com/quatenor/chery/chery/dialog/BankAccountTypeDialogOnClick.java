package com.quatenor.chery.chery.dialog;

import android.view.View;

/**
 * 点击接口
 */
public interface BankAccountTypeDialogOnClick {
    /**
     * 关闭
     */
    void closeOnClick(View view);

    /**
     * 个人账户
     */
    void personOnClick(View view);

    /**
     * 公户
     */
    void publicOnClick(View view);

}
