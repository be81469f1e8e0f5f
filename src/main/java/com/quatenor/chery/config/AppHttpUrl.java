package com.quatenor.chery.config;

import android.app.Activity;

/**
 * 接口地址
 * <p>
 * Every base points at the app's API server. The server's address is one setting, the system
 * property {@link #SERVER_PROPERTY} (for example "http://127.0.0.1:8080"), read by
 * {@link #setServer(String)} through Tools.setHttpUrl(), which the application and the start
 * screen call. The bases are plain static fields so that a new setting takes effect at once.
 */
public class AppHttpUrl {
    /**
     * Name of the system property that holds the API server's address.
     */
    public static final String SERVER_PROPERTY = "chery.api.server";

    /**
     * Name of the system property that holds WeChat's API address (unset: WeChat's own).
     */
    public static final String WX_SERVER_PROPERTY = "chery.wx.server";

    /**
     * The server address the bases below were built from.
     */
    public static String SERVER = "";

    /**
     * 销售助手接口（路径不以"/"开头）
     */
    public static String URL;
    public static String OrderCar;
    public static String DriveUrl;
    /**
     * 购车计算（路径不以"/"开头）
     */
    public static String CALCULATE;
    public static String OFFER_TRIAL;
    public static String CAR_INFO;
    public static String UPLOAD_INFO;
    public static String AppVersionUrl;
    public static String CHERY_UAA;
    public static String CHERY_WEB;
    public static String CHERY_CHANNEL;
    public static String CHERY_COMMISSION;
    public static String CHERY_HOME;
    public static String CHERY_CAR;
    public static String CHERY_CLUE;
    public static String CHERY_MESSAGE;
    public static String CHERY_CITY;
    public static String CHERY_OSS;
    /**
     * H5页面
     */
    public static String CHERY_H5;

    /**
     * 新版本安装包地址，由版本查询结果填入
     */
    public static String DownLoadUrl = "";
    /**
     * 发起下载的页面
     */
    public static Activity activity;
    /**
     * QQ分享 appId
     */
    public static String mAppid = "YOUR_QQ_APP_ID";

    static {
        setServer(System.getProperty(SERVER_PROPERTY, ""));
    }

    /**
     * Points every base at the given server, e.g. "http://127.0.0.1:8080". A trailing "/" is
     * dropped, so the bases join their paths with exactly one "/".
     */
    public static void setServer(String server) {
        String root = server == null ? "" : server.trim();
        while (root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        SERVER = root;
        URL = root + "/";
        OrderCar = root;
        DriveUrl = root;
        CALCULATE = root + "/";
        OFFER_TRIAL = root;
        CAR_INFO = root;
        UPLOAD_INFO = root;
        AppVersionUrl = root;
        CHERY_UAA = root;
        CHERY_WEB = root;
        CHERY_CHANNEL = root;
        CHERY_COMMISSION = root;
        CHERY_HOME = root;
        CHERY_CAR = root;
        CHERY_CLUE = root;
        CHERY_MESSAGE = root;
        CHERY_CITY = root;
        CHERY_OSS = root;
        CHERY_H5 = root + "/h5";
        Config.Form_Path = root + "/h5/";
    }
}
