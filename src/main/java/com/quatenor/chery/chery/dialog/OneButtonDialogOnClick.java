/*
 * Single callback for dialogs whose only control closes them, such as QRCodeDialog.
 */
package com.quatenor.chery.chery.dialog;

import android.view.View;

public interface OneButtonDialogOnClick {
    /**
     * 关闭
     */
    void closeOnClick(View v);
}
