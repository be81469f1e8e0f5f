/*
 * Declares the four unit conversions between pixels, dp and sp, each returning a whole-number
 * result.
 */
package com.quatenor.chery.util.DeviceParamsHelp.Display.inter;

import android.content.Context;

public interface PageDisplayUtilInter {
    int px2dip(Context context, float px);

    int dip2px(Context context, float dip);

    int px2sp(Context context, float px);

    int sp2px(Context context, float sp);
}
