/*
 * Checks user input against precompiled regular expressions, and every method returns false for
 * null. Only isIDCard goes beyond a pattern, adding a weighted checksum for 18-digit numbers.
 */
package com.quatenor.chery.util;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、身份证号、姓名、密码
 */
public class TestPhoneOrOthersUtils {
    /**
     * The digit 1, then a second digit from 3 to 9, then 9 more digits: 11 in total.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}$");
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}[0-9Xx]$");
    /**
     * Chinese characters in the basic CJK range, plus the middle dot used between parts of
     * transliterated names.
     */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");
    private static final Pattern ENGLISH = Pattern.compile("^[A-Za-z][A-Za-z ]*$");
    /**
     * The two lookaheads require at least one letter and one digit; the class then allows only
     * letters and digits, 6 to 16 of them.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 15 位或 18 位身份证号；18 位时核对校验位
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (ID_CARD_15.matcher(idCard).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(idCard).matches()) {
            return false;
        }
        // The pattern guarantees the first 17 characters are digits. Each digit is multiplied by
        // its weight, and the sum mod 11 picks the expected last character: a remainder of 2
        // expects 'X', and 0 expects '1'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK[sum % 11];
    }

    /**
     * 全为汉字（可含间隔号）
     */
    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    /**
     * 全为英文字母（可含空格）
     */
    public static boolean isEnglish(String str) {
        return str != null && ENGLISH.matcher(str).matches();
    }

    /**
     * 新密码规则：6-16 位，须同时包含字母和数字
     */
    public static boolean isUpdatePwd(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }
}
