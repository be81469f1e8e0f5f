/*
 * Shows a loading dialog that starts its ImageView's frame animation on creation and cannot be
 * closed by outside taps or the back key, only from code.
 */
package com.quatenor.chery.Dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.quatenor.chery.R;

/**
 * 不可取消的加载动画对话框
 */
public class UpdateDialog extends Dialog {
    public UpdateDialog(Context context) {
        //创建dialog,并设置style
        super(context, R.style.style_dialog_03);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置对应的layout
        setContentView(R.layout.update_dialog);
        ImageView animImage=findViewById(R.id.iv_huanchong);
        AnimationDrawable animBody=(AnimationDrawable)animImage.getDrawable();
        animBody.start();
        setCanceledOnTouchOutside(false);
        // On top of blocking outside taps, this also stops the back key from cancelling the
        // dialog.
        setCancelable(false);
    }

}
