/*
 * Declares the screen queries that ScreenParamHelpImpl answers; the two soft-key methods take a
 * WindowManager and carry the API 17 target since they rely on real display metrics.
 */
package com.quatenor.chery.util.DeviceParamsHelp.Screen.inter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public interface ScreenParamHelpInter {
    int getStatusHeight(Context context);

    int getWindowsHeight(Context context);

    int getWindowsWidth(Context context);

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    boolean hasSoftKeys(WindowManager windowManager);

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    int getSoftKeysValue(WindowManager windowManager);
}
