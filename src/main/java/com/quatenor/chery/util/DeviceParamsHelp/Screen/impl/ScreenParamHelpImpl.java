/*
 * Reads screen sizes from Android services: the status bar height through reflection on an
 * internal dimension resource, the default display's width and height, and the gap between a
 * display's real and usable metrics. The two soft-key methods repeat the same measurement; one
 * turns the gap into a boolean, the other into a pixel count. Nothing is stored between calls.
 */
package com.quatenor.chery.util.DeviceParamsHelp.Screen.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.quatenor.chery.util.DeviceParamsHelp.Screen.inter.ScreenParamHelpInter;

public class ScreenParamHelpImpl implements ScreenParamHelpInter {

    /**
     *  获取当前屏幕的状态栏的高度
     */
    @Override
    public int getStatusHeight(Context context) {
        // Stays -1 if any step below throws, so callers must read -1 as unknown.
        int statusHeight = -1;

        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");

            Object object = clazz.newInstance();

            // The field's value is a resource id, read by parsing its string form;
            // getDimensionPixelSize then turns that id into pixels for this context.
            int height = Integer.parseInt(clazz.getField("status_bar_height")

                    .get(object).toString());

            statusHeight = context.getResources().getDimensionPixelSize(height);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return statusHeight;
    }

    /**
     * 获取当前屏幕的高度
     */
    @Override
    public int getWindowsHeight(Context context) {

        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * 获取当前屏幕的宽度
     */
    @Override
    public int getWindowsWidth(Context context) {

        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * 判断当前的设备是否支持虚拟按键
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean hasSoftKeys(WindowManager windowManager) {
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics windowRealsize = new DisplayMetrics();
        // Real metrics cover the whole display, while getMetrics below gives the area the app can
        // use; their gap is what this method tests.
        d.getRealMetrics(windowRealsize);

        int realHeight = windowRealsize.heightPixels;
        int realWidth = windowRealsize.widthPixels;

        DisplayMetrics windowsize = new DisplayMetrics();
        d.getMetrics(windowsize);
        int displayHeight = windowsize.heightPixels;
        int displayWidth = windowsize.widthPixels;

        // True when either axis has a gap, so any reserved area, not only keys, counts.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * 获取当前的虚拟按键在屏幕下方占用的值
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public int getSoftKeysValue(WindowManager windowManager) {
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics windowRealsize = new DisplayMetrics();
        d.getRealMetrics(windowRealsize);

        int realHeight = windowRealsize.heightPixels;
        int realWidth = windowRealsize.widthPixels;

        DisplayMetrics windowsize = new DisplayMetrics();
        d.getMetrics(windowsize);
        int displayHeight = windowsize.heightPixels;
        int displayWidth = windowsize.widthPixels;

        // Example: real height 2340 and usable 2210 give 130. In landscape the heights match, so
        // the gap is 0 and the width gap is returned instead, which can itself be 0.
        int hightValue = (realHeight - displayHeight);

        if (hightValue > 0)
            return hightValue;
        else

            return (realWidth - displayWidth);
    }
}
