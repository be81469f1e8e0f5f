/*
 * Holds string labels for network kinds from 2G to 5G and WIFI; the fields are not final, so any
 * assignment changes them for every reader.
 */
package com.quatenor.chery.util.NetworkService;

public class PageNetWorkResultType {
    /**
     * 判断当前的网络为2g
     */
    public static String G2 = "2G";
    /**
     * 判断当前的网络为3g
     */
    public static String G3 = "3G";
    /**
     * 判断当前的网络为4g
     */
    public static String G4 = "4G";
    /**
     * 判断当前的网络为5g
     */
    public static String G5 = "5G";
    /**
     * 判断当前的网络为WIFI
     */
    public static String WIFI = "WIFI";
}
