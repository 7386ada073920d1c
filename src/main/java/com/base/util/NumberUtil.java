/*
 * Parses strings to doubles with 0 as the fallback, and formats doubles to two decimal places.
 */
package com.base.util;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * 不能解析时返回0
     */
    public static double stringToDouble(String value) {
        try {
            // Null input also ends in 0: parseDouble throws NullPointerException, which the catch
            // handles.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 保留两位小数，如 70 -> "70.00"
     */
    public static String twoDecimals(double value) {
        // Rounds half up from the decimal string, so 1.005 becomes "1.01". toPlainString avoids
        // exponent notation, so 1.0E7 prints as "10000000.00".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
