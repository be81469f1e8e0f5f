/*
 * Arithmetic on doubles routed through BigDecimal: each operand is converted with
 * BigDecimal.valueOf, the operation is done exactly, and the result goes back to a double. The
 * scale overloads call the plain operation and then round with HALF_UP, which also rejects a
 * negative scale.
 */
package com.quatenor.chery.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 试算用的精确四则运算（以十进制计算，避免 double 误差）
 */
public class TrialMathUtils {
    /**
     * 未指定位数时除法保留的小数位
     */
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // valueOf goes through Double.toString, so 0.1 and 0.2 enter as exactly 0.1 and 0.2 and
        // the sum is 0.3, not 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 相加后四舍五入保留 scale 位小数
     */
    public static double add(double v1, double v2, int scale) {
        return round(add(v1, v2), scale);
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 相减后四舍五入保留 scale 位小数
     */
    public static double sub(double v1, double v2, int scale) {
        return round(sub(v1, v2), scale);
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 相乘后四舍五入保留 scale 位小数
     */
    public static double mul(double v1, double v2, int scale) {
        return round(mul(v1, v2), scale);
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 相除，四舍五入保留 scale 位小数
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Dividing by zero throws ArithmeticException from BigDecimal. With the default scale of
        // 10, div(1, 3) gives 0.3333333333.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Example: round(2.345, 2) gives 2.35, because valueOf keeps the decimal text 2.345 before
        // HALF_UP is applied.
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
