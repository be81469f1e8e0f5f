// Stand-in for the AMap search SDK (com.amap.api.services, whose searches go to AMap's servers): the
// result code a search answers with.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
