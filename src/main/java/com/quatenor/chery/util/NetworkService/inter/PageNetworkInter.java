/*
 * Declares the availability check and the network type lookup, both taking a Context.
 */
package com.quatenor.chery.util.NetworkService.inter;

import android.content.Context;

public interface PageNetworkInter {
    boolean isNetworkAvailable(Context context);

    String getNetworkType(Context context);

}
