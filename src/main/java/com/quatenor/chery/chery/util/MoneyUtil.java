/*
 * Formats amount strings to two decimals, with or without thousands separators. Commas are
 * stripped first, and empty or unparseable input becomes zero.
 */
package com.quatenor.chery.chery.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额显示处理
 */
public class MoneyUtil {

    /**
     * 保留两位小数并加千分位，如 "1234567.8" 显示为 "1,234,567.80"；空或非数字按 0 处理
     */
    public static String dealMoney(String money) {
        // DecimalFormat rounds HALF_EVEN by default, so "2.345" becomes "2.34" and "2.355" becomes
        // "2.36".
        return new DecimalFormat(",##0.00").format(toDecimal(money));
    }

    /**
     * 保留两位小数，不加千分位，如 "1234.5" 显示为 "1234.50"
     */
    public static String dealMoneyNoThousandth(String money) {
        return new DecimalFormat("0.00").format(toDecimal(money));
    }

    /**
     * 去掉千分位逗号，如 "1,234.50" 得 "1234.50"
     */
    public static String deleteMoneySplit(String money) {
        if (money == null) {
            return "";
        }
        return money.replace(",", "").trim();
    }

    private static BigDecimal toDecimal(String money) {
        // Commas are stripped first, so strings already formatted by dealMoney parse again to the
        // same value.
        String value = deleteMoneySplit(money);
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
