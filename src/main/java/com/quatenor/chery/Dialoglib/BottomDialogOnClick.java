/*
 * Callback pair: confirm receives the clicked view and a string list; cancel receives only the
 * view.
 */
package com.quatenor.chery.Dialoglib;

import android.view.View;

import java.util.ArrayList;

public interface BottomDialogOnClick {
    public void sureOnClick(View v, ArrayList<String> configIds);
    public void cancelOnClick(View v);
}
