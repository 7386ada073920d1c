/*
 * Does arithmetic on doubles through BigDecimal values built from each double's decimal string, so
 * add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
 */
package com.base.util;

import java.math.BigDecimal;

/**
 * 精确的加减乘除
 */
public class MathUtil {
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除数为0时返回0
     */
    public static double div(double v1, double v2, int scale) {
        if (v2 == 0) {
            return 0;
        }
        // Rounds half up to scale digits: div(2, 3, 2) gives 0.67. The default scale is 10.
        return decimal(v1).divide(decimal(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static BigDecimal decimal(double value) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes 0.1 and not the binary
        // expansion that new BigDecimal(0.1) would give. NaN or infinity makes the constructor
        // throw NumberFormatException.
        return new BigDecimal(Double.toString(value));
    }
}
