/*
 * Formats amounts with thousands grouping, exactly two decimals and the yuan suffix, rounding
 * half-even as DecimalFormat does by default.
 */
package com.quatenor.chery.util;

import java.text.DecimalFormat;

/**
 * 试算金额的显示
 */
public class TrialMoneyUtils {

    /**
     * 千分位、两位小数并带单位，例如 123456.5 显示为 "123,456.50元"
     */
    public static String getNewTrialMoney(double money) {
        return new DecimalFormat("#,##0.00").format(money) + "元";
    }
}
