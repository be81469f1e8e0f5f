/*
 * Non-cancelable overlay that starts a frame animation once it is created. It has no callback, so
 * the code that shows it must also call dismiss.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.quatenor.chery.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.myPopupWindow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_loading);
        ImageView iv_loading = (ImageView) findViewById(R.id.iv_loading);
        // The cast requires the drawable of iv_loading in the layout to be an AnimationDrawable;
        // otherwise onCreate throws ClassCastException.
        AnimationDrawable rocketAnimation = (AnimationDrawable) iv_loading.getDrawable();
        rocketAnimation.start();
    }
}
