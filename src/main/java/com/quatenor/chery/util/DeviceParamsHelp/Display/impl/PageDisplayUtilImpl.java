/*
 * Converts between pixels and dp using the screen density, and between pixels and sp using the
 * font-scaled density. Each result is rounded by adding 0.5 before the int cast.
 */
package com.quatenor.chery.util.DeviceParamsHelp.Display.impl;

import android.content.Context;

import com.quatenor.chery.util.DeviceParamsHelp.Display.inter.PageDisplayUtilInter;

/**
 * 按屏幕密度换算 px、dp、sp，结果四舍五入为整数
 */
public class PageDisplayUtilImpl implements PageDisplayUtilInter {

    @Override
    public int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero, so adding 0.5 rounds positive values: 100 px at density
        // 3.0 gives 33.33 + 0.5, which becomes 33.
        return (int) (px / scale + 0.5f);
    }

    @Override
    public int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    @Override
    public int px2sp(Context context, float px) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale + 0.5f);
    }

    @Override
    public int sp2px(Context context, float sp) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }
}
