/*
 * Creates a Toast via Toast.makeText without showing it; callers must call show().
 */
package com.quatenor.chery.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class MyToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
