/*
 * Text view that chooses its gravity after each layout from the line count. One line is centred;
 * more lines are start-aligned and vertically centred.
 */
package com.quatenor.chery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 弹窗内容文字：一行时居中显示，多行时靠左排版（整体仍垂直居中）
 */
public class CenterTextView extends AppCompatTextView {

    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The line count is only known once the text is laid out, so the choice is made here.
        // setGravity is called only when the value differs, which avoids a fresh layout request on
        // every pass.
        int gravity = getLineCount() > 1 ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER;
        if (getGravity() != gravity) {
            setGravity(gravity);
        }
    }
}
