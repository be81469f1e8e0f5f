/*
 * Dialog in style_dialog_03 that shows layout dialog_02, starts the frame animation of its
 * iv_huanchong image and stays open when the screen outside it is touched.
 */
package com.quatenor.chery.Dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.quatenor.chery.R;

public class MyDialog_02 extends Dialog {

    public MyDialog_02(Context context) {
        super(context, R.style.style_dialog_03);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_02);
        ImageView iv_qrcode = (ImageView) findViewById(R.id.iv_huanchong);
        // The cast fails unless the image's drawable is an AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable)iv_qrcode.getDrawable();
        drawable.start();
        setCanceledOnTouchOutside(false);    //当我们点击屏幕时,  使本对话框不消失
    }
}
