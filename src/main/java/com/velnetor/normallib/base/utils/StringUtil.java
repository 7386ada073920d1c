/*
 * Static checks and conversions for user input: emptiness, digit strings, mobile numbers, card and
 * ID check digits, money text and masking. The money helpers all go through string2double, so any
 * empty or unparsable amount becomes 0 and formats as "0.00".
 */
package com.velnetor.normallib.base.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串、金额、证件号校验工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** 非空且不是"null" */
    public static boolean isNotEmptyAndNull(String str) {
        // Trims before comparing, so " NULL " counts as absent, while an all-space string still
        // passes.
        return isNotEmpty(str) && !"null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNumber(String str) {
        // Accepts digits only, so a sign, a decimal point or a space makes it false, e.g. "-1" or
        // "1.5".
        return isNotEmpty(str) && Pattern.matches("[0-9]+", str);
    }

    public static boolean isMobile(String mobile) {
        // Trims first, then requires exactly 11 digits: a leading 1, a second digit from 3 to 9
        // and nine more digits.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile.trim());
    }

    /** 银行卡号Luhn校验 */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        // Spaces are dropped, so input grouped in blocks with spaces still validates; any other
        // separator fails the digit check.
        cardNo = cardNo.replace(" ", "");
        if (!Pattern.matches("\\d{12,19}", cardNo)) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walks from right to left and doubles every second digit, subtracting 9 from any result
        // over 9 (a doubled 7 becomes 14 - 9 = 5); the number is valid when the total is a
        // multiple of 10.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** 18位身份证（含校验位）或15位老号 */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        // A 15-digit number is accepted on length alone, with no check digit.
        if (Pattern.matches("\\d{15}", id)) {
            return true;
        }
        if (!Pattern.matches("\\d{17}[0-9Xx]", id)) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        // Forms a weighted sum of the first 17 digits, and the sum mod 11 picks the expected last
        // character. For example, seventeen 1s sum to 100, and 100 % 11 = 1, so the last character
        // must be '0'. A lower-case x is compared after upper-casing.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return Character.toUpperCase(id.charAt(17)) == check[sum % 11];
    }

    public static String formatMoney(double money) {
        // Going through String.valueOf keeps the shortest decimal text of the double, so HALF_UP
        // rounds the value the caller sees: 2.005 becomes "2.01", not the "2.00" that its binary
        // expansion would give.
        return new DecimalFormat("0.00").format(new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static String formatMoney(String money) {
        return formatMoney(formatMoneyDouble(money));
    }

    public static double formatMoneyDouble(String money) {
        // Maps empty or unparsable text to 0, so formatMoney("abc") yields "0.00".
        Double value = string2double(money);
        return value == null ? 0 : value;
    }

    public static float formatMoneyFloat(String money) {
        return (float) formatMoneyDouble(money);
    }

    /** 转为Double，非法时返回null */
    public static Double string2double(String str) {
        if (isEmpty(str)) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed, and a NumberFormatException becomes null instead
            // of propagating.
            return Double.valueOf(str.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 证件号脱敏：保留首尾各一位 */
    public static String replace(String str) {
        // Strings shorter than 3 come back unchanged; otherwise every middle character becomes
        // '*', e.g. "abcd" becomes "a**d".
        if (str == null || str.length() < 3) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str.charAt(0));
        for (int i = 1; i < str.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(str.charAt(str.length() - 1));
        return sb.toString();
    }
}
