/*
 * The match is exact and case-sensitive, so "NULL" or " " counts as non-empty and getNotNullString
 * returns it unchanged.
 */
package com.quatenor.chery.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串或文本 "null"（服务端的空值）都算空
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * 为空时返回 ""
     */
    public static String getNotNullString(String str) {
        return isNull(str) ? "" : str;
    }
}
