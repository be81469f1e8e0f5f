/*
 * Shows or hides the soft keyboard for a given input field.
 */
package com.quatenor.chery.chery.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘打开/关闭
 */
public class KeybordS {

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        // Makes the field focusable in both modes before requestFocus, so focus can land on it;
        // showSoftInput then targets the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭输入框的软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Needs the field's window token, so the field must be attached to a window. Flag 0
            // hides the keyboard no matter how it was shown.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
