/*
 * Holds app-wide values as public static fields that any code can read or overwrite, with no
 * locking. Besides the page-size constant, it keeps follow-up and call details, a share-page
 * prefix rewritten on each AppHttpUrl.setServer call, and a pending H5 callback.
 */
package com.quatenor.chery.config;

import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;

/**
 * 全局共享的状态与常量
 */
public class Config {
    /**
     * 列表每页条数
     */
    public static final int PAGE_SIZE = 10;

    /**
     * 跟进方式（"0".."3"，"3"为电话）
     */
    public static String followWay = "";
    /**
     * 跟进来源：0 客户，1 线索
     */
    public static int followFrom = 0;
    public static String followType = "";
    public static String followStatus = "";
    /**
     * 线索状态
     */
    public static int clueStatus = 0;
    /**
     * 通话时长（秒）
     */
    public static int Duration = 0;
    /**
     * 通话录音文件路径
     */
    public static String path = "";
    /**
     * 短信是否可发送
     */
    public static boolean isSend = true;
    /**
     * 客户等级
     */
    public static String Level = "";
    /**
     * 分享页面地址前缀，随接口地址一起设置（见 AppHttpUrl.setServer）
     */
    public static String Form_Path = "";
    /**
     * H5 等待结果的回调
     */
    public static CallBackFunction mCallBackFunction;
}
