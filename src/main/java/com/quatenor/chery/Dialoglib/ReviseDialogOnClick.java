/*
 * Confirm gets the clicked view and an int code; cancel gets only the view.
 */
package com.quatenor.chery.Dialoglib;

import android.view.View;

public interface ReviseDialogOnClick {

    public void sureOnClick(View v,int type);
    public void cancelOnClick(View v);
}
