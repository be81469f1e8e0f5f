/*
 * Gives screen facts through instance methods that each build a new ScreenParamHelpImpl and return
 * its answer unchanged, so the object holds no state and calls may come in any order. Status bar
 * height and display width and height take a Context. The soft-key checks take a WindowManager and
 * are marked for API 17.
 */
package com.quatenor.chery.util.DeviceParamsHelp.Screen;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.quatenor.chery.util.DeviceParamsHelp.Screen.impl.ScreenParamHelpImpl;

/**
 * <p>辅助获取屏幕相关信息的工具类</p>
 */
public class ScreenParamHelp {

    public ScreenParamHelp(){

    }

    /**
     *  获取当前屏幕的状态栏的高度
     */
    public int getStatusHeight(Context context){
       return new ScreenParamHelpImpl().getStatusHeight(context);
    }

    /**
     * 获取当前屏幕的高度
     */
    public int getWindowsHeight(Context context){
       return new ScreenParamHelpImpl().getWindowsHeight(context);
    }

    /**
     * 获取当前屏幕的宽度
     */
    public int getWindowsWidth(Context context){
        return new ScreenParamHelpImpl().getWindowsWidth(context);
    }

    /**
     * 判断当前的设备是否支持虚拟按键
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean hasSoftKeys(WindowManager windowManager){
        // Marked for API 17 because the implementation reads the display's real metrics, which
        // need that level.
        return new ScreenParamHelpImpl().hasSoftKeys(windowManager);
    }

    /**
     * 获取当前的虚拟按键在屏幕下方占用的值
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getSoftKeysValue(WindowManager windowManager){
        return new ScreenParamHelpImpl().getSoftKeysValue(windowManager);
    }

}
