/*
 * A four-box version of the code field that takes letters and digits as visible text, reusing all
 * of its parent's drawing and completion logic.
 */
package com.quatenor.chery.chery.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 图形验证码输入框：4 个方格，字母和数字都可输入
 */
public class VerifyFourCodeView extends VerifyCodeView {

    public VerifyFourCodeView(Context context) {
        this(context, null);
    }

    public VerifyFourCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, 4, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }
}
