/*
 * Rejects any edit whose resulting text is not digits with at most one decimal point and two
 * decimals. It rebuilds the text the edit would produce and matches it against a regex.
 */
package com.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：数字和一个小数点，最多两位小数
 */
public class EditInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The would-be text is the part before dstart, then the new input, then the part after
        // dend.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Returning an empty string drops the edit. '12.3' plus '4' gives '12.34' and is accepted;
        // a further '5' gives '12.345' and is rejected. '.5' also matches, because \\d* allows
        // zero digits.
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return "";
        }
        return null;
    }
}
