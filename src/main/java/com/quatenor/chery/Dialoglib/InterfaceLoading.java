/*
 * Shows a loading dialog that starts its ImageView's frame animation as soon as it is created.
 * Taps outside do not close it, but the back key still can.
 */
package com.quatenor.chery.Dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.quatenor.chery.R;

/**
 * 项目通用接口加载loading
 */
public class InterfaceLoading extends Dialog {
    public InterfaceLoading(Context context) {
        //创建dialog,并设置style
        super(context, R.style.style_dialog_03);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置对应的layout
        setContentView(R.layout.dialog_interface_loading);
        ImageView animImage=findViewById(R.id.iv_interface_loading);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animBody=(AnimationDrawable)animImage.getDrawable();
        animBody.start();
        setCanceledOnTouchOutside(false);
    }

}
