/*
 * Plain black FrameLayout that returns true from onTouchEvent, so touches that reach it stop here
 * instead of falling through to the views beneath.
 */
package com.quatenor.chery.jsbridge.lib.tencentx5.config;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 全屏播放视频的黑色容器，拦下所有触摸不传给下面的页面
 */
public class FullscreenHolder extends FrameLayout {

    public FullscreenHolder(Context ctx) {
        super(ctx);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        return true;
    }
}
