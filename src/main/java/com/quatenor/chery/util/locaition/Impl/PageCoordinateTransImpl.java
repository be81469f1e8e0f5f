/*
 * Converts points between the BD-09, GCJ-02 and WGS-84 coordinate systems with closed-form
 * formulas, returning a new BaseLoc or null and never changing the input. The BD-09 pair work in
 * polar form: one removes fixed offsets and then rescales and rotates, the other rescales and
 * rotates first and adds the offsets last. The WGS-84 to GCJ-02 step first checks the lat/lon box
 * and returns null outside it, then adds offsets built by two private series functions.
 */
package com.quatenor.chery.util.locaition.Impl;

import com.quatenor.chery.util.locaition.Bean.BaseLoc;
import com.quatenor.chery.util.locaition.PageCoordinateTrans;

public class PageCoordinateTransImpl implements PageCoordinateTrans {

    /**
     * 百度坐标系 (BD-09) 与 国测局坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌
     */
    @Override
    public BaseLoc cdt_bd2gg(BaseLoc baseLoc) {
        double tempLat;
        double tempLon;
        double tempZ;
        double tempTheta;

        // Removes the fixed offset first, the reverse of cdt_gg2bd, which adds it after the polar
        // step.
        double x = baseLoc.base_lon - 0.0065;
        double y = baseLoc.base_lat - 0.006;
        tempZ = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        // Radius and angle get small sine and cosine corrections with signs opposite to those in
        // cdt_gg2bd.
        tempTheta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);

        tempLon = tempZ * Math.cos(tempTheta);
        tempLat = tempZ * Math.sin(tempTheta);

        // The constructor takes latitude first, so tempLat goes before tempLon.
        return new BaseLoc(tempLat, tempLon);
    }

    /**
     * 国测局坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即 谷歌 转 百度
     */
    @Override
    public BaseLoc cdt_gg2bd(BaseLoc baseLoc) {
        double tempLat;
        double tempLon;
        double tempZ;
        double tempTheta;

        tempLon = baseLoc.base_lon;
        tempLat = baseLoc.base_lat;
        tempZ = Math.sqrt(tempLon * tempLon + tempLat * tempLat) + 0.00002 * Math.sin(tempLat * 52.35987755982988);
        tempTheta = Math.atan2(tempLat, tempLon) + 0.000003 * Math.cos(tempLon * 52.35987755982988);

        tempLon = tempZ * Math.cos(tempTheta) + 0.0065;
        tempLat = tempZ * Math.sin(tempTheta) + 0.006;

        return new BaseLoc(tempLat,tempLon);
    }

    /**
     * GPS 坐标 (WGS-84) 转换为 国测局坐标系 (GCJ-02)
     *
     * @return 转换后的坐标，坐标在国内范围之外时返回 null
     */
    @Override
    public BaseLoc cdt_dd2gg(BaseLoc baseLoc) {
        //坐标在国内范围之外时不做转换
        if (cdt_isOutOfChina(baseLoc.base_lat, baseLoc.base_lon)) {

            return null;

        }

        // Both series get the point relative to longitude 105 and latitude 35; for exactly that
        // point x and y are 0, giving -100 from transformLat and 300 from transformLon.
        double dLat = transformLat(baseLoc.base_lon - 105.0, baseLoc.base_lat - 35.0);
        double dLon = transformLon(baseLoc.base_lon - 105.0, baseLoc.base_lat - 35.0);
        // Degrees to radians: latitude divided by 180, times pi.
        double radLat = baseLoc.base_lat / 180.0 * 3.141592653589793;
        double magic = Math.sin(radLat);
        magic = 1 - 0.006693421622965943 * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        // Scales the latitude offset back to degrees with a radius term that depends on latitude
        // through magic.
        dLat = (dLat * 180.0) / (6335552.717000426 / (magic * sqrtMagic) * 3.141592653589793);

        // The longitude offset also divides by the cosine of the latitude, so the same series
        // value gives a larger shift at higher latitudes.
        dLon = (dLon * 180.0) / (6378245.0 / sqrtMagic * Math.cos(radLat) * 3.141592653589793);

        double latitude = baseLoc.base_lat + dLat;

        double longitude = baseLoc.base_lon + dLon;

        return new BaseLoc(latitude, longitude);
    }

    private double transformLat(double x, double y) {

        // Takes the square root of |x| so that negative offsets, west of longitude 105, stay
        // defined.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y

                + 0.2 * Math.sqrt(Math.abs(x));

        ret += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math

                .sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;

        ret += (20.0 * Math.sin(y * 3.141592653589793) + 40.0 * Math.sin(y / 3.0

                * 3.141592653589793)) * 2.0 / 3.0;

        ret += (160.0 * Math.sin(y / 12.0 * 3.141592653589793) + 320 * Math.sin(y

                * 3.141592653589793 / 30.0)) * 2.0 / 3.0;

        return ret;

    }

    private double transformLon(double x, double y) {

        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y

                + 0.1 * Math.sqrt(Math.abs(x));

        ret += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math

                .sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;

        ret += (20.0 * Math.sin(x * 3.141592653589793) + 40.0 * Math.sin(x / 3.0

                * 3.141592653589793)) * 2.0 / 3.0;

        ret += (150.0 * Math.sin(x / 12.0 * 3.141592653589793) + 300.0 * Math

                .sin(x / 30.0

                        * 3.141592653589793))

                * 2.0 / 3.0;

        return ret;

    }

    /***
     * 判断坐标 是不是在国内范围之外，在国内范围之外时返回 true
     */
    @Override
    public boolean cdt_isOutOfChina(double lat, double lon) {
        // Example: lat 39.9 and lon 116.4 are inside the box and give false; lon 150 or lat 60
        // gives true. The comparisons are strict, so a point exactly on an edge counts as inside.
        if ((lon < 72.004 || lon > 137.8347)
                || (lat < 0.8293 || lat > 55.8271)) {
            return true;
        } else
            return false;
    }

}
