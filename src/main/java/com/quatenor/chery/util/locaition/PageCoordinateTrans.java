package com.quatenor.chery.util.locaition;

import com.quatenor.chery.util.locaition.Bean.BaseLoc;

/**
 * Conversions between BD-09, GCJ-02 and WGS-84 points. cdt_dd2gg returns null for points
 * outside the box of cdt_isOutOfChina.
 */
public interface PageCoordinateTrans {


    /**
     * 百度坐标系 (BD-09) 与 国测局坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌
     */
    BaseLoc cdt_bd2gg(BaseLoc baseLoc);

    /**
     * 国测局坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即 谷歌 转 百度
     */
    BaseLoc cdt_gg2bd(BaseLoc baseLoc);

    /**
     * GPS 坐标 (WGS-84) 转换为 国测局坐标系 (GCJ-02)
     *
     * @return 转换后的坐标，坐标在国内范围之外时返回 null
     */
    BaseLoc cdt_dd2gg(BaseLoc baseLoc);


    /***
     * 判断坐标 是不是在国内范围之外，在国内范围之外时返回 true
     */
    public boolean cdt_isOutOfChina(double lat, double lon);


}
