/*
 * Callback that receives the view clicked to close a dialog.
 */
package com.quatenor.chery.chery.dialog;

import android.view.View;

public interface QRDialogOnClick {
    void closeOnClick(View v);
}
