/*
 * Callback pair of confirm and cancel handlers, each given the clicked view.
 */
package com.quatenor.chery.Dialoglib;

import android.view.View;

public interface MyDialogOnClick {

    public void sureOnClick(View view);
    public void cancleOnClick(View view);
}
