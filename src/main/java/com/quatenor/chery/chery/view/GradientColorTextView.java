/*
 * Draws a TextView's glyphs with a vertical two-color gradient instead of a flat color, by putting
 * a LinearGradient shader on the text paint whenever layout changes the view's bounds.
 */
package com.quatenor.chery.chery.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class GradientColorTextView extends TextView {
    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient runs from y 0 to the current height, so it is rebuilt only when the bounds
        // change. CLAMP extends the end colors beyond that range.
        if (changed) {
            //渐变范围
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, getHeight(),
                    //颜色范围
                    new int[]{0xFFE2A651, 0xFFFFD272},
                    //渐变位置
                    new float[]{0, 1},
                    Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        }
    }
}
