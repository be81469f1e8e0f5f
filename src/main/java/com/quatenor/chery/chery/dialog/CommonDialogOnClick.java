/*
 * Confirm and cancel callbacks; CommonDialog and DiscernFailDialog call these before dismissing.
 */
package com.quatenor.chery.chery.dialog;

import android.view.View;

/**
 * 点击接口
 */
public interface CommonDialogOnClick {
    void sureOnClick(View view);

    void cancelOnClick(View view);
}
