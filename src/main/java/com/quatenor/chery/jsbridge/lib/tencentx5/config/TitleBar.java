/*
 * Builds a white title bar in code: a square back icon on the start side and a single-line centred
 * title. Clicks on the icon go to whichever listener was set last, and setTitle only changes the
 * text.
 */
package com.quatenor.chery.jsbridge.lib.tencentx5.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 网页页面的标题栏：左侧返回、中间标题，点击返回回调 OnTitleBarClickListener.onLeftClick
 */
public class TitleBar extends FrameLayout {

    private final TextView titleView;
    private OnTitleBarClickListener onTitleBarClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 48dp in pixels is reused as the bar's minimum height, the back icon's square size and
        // the title's side margins.
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        ImageView leftView = new ImageView(context);
        leftView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftView.setColorFilter(Color.parseColor("#333333"));
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setOnClickListener(v -> {
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.onLeftClick();
            }
        });
        addView(leftView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.CENTER);
        // Equal margins on both sides keep the title centred on the whole bar rather than on the
        // space to the right of the icon; long text is ellipsized before it reaches the icon.
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(titleView, titleParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    private int dp(int value) {
        // The cast truncates: 48dp at density 1.5 gives 72px, and at 2.0 gives 96px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTitleBarClickListener {
        void onLeftClick();

        /**
         * Nothing in this bar calls onRightClick; only onLeftClick is wired to a view.
         */
        void onRightClick();
    }
}
