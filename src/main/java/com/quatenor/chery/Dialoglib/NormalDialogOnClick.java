/*
 * Receives NormalDialog's confirm and cancel clicks, each with the clicked view.
 */
package com.quatenor.chery.Dialoglib;

import android.view.View;

public interface NormalDialogOnClick {
    void sureOnClick(View view);

    void cancelOnClick(View view);
}
