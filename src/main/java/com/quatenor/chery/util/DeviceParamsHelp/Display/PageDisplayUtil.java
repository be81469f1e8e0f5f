package com.quatenor.chery.util.DeviceParamsHelp.Display;

import android.content.Context;

import com.quatenor.chery.util.DeviceParamsHelp.Display.impl.PageDisplayUtilImpl;

/**
 * <p>创建一个工具类，进行手机密度和像素的转换
 */
public class PageDisplayUtil {

    /**
     * Holds no state. Every conversion builds a fresh PageDisplayUtilImpl and delegates to it, so
     * instances can be shared or thrown away freely.
     */
    public PageDisplayUtil(){

    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip(Context context, float px) {
        return new PageDisplayUtilImpl().px2dip(context, px);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dip) {
        return new PageDisplayUtilImpl().dip2px(context, dip);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public int px2sp(Context context, float px) {
        return new PageDisplayUtilImpl().px2sp(context, px);
    }
    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public int sp2px(Context context, float sp) {
        return new PageDisplayUtilImpl().sp2px(context, sp);
    }

}
