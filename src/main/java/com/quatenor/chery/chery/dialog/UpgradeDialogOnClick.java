/*
 * Confirm and cancel callbacks used by UpgradeDialog and RegisterBackDialog, each given the tapped
 * view.
 */
package com.quatenor.chery.chery.dialog;

import android.view.View;

public interface UpgradeDialogOnClick {
    /**
     * 确定
     */
    void sureOnClick(View v);

    /**
     * 取消
     */
    void cancelOnClick(View v);
}
