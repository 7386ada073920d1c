/*
 * Accepts an edit only if the resulting text is a decimal with at most two fractional digits and
 * its value is no more than mMax. The filter has no lower bound.
 */
package com.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入，不超过max，最多两位小数
 */
public class InputFilterMinMax implements InputFilter {
    private final double mMax;

    public InputFilterMinMax(double max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it will look after the edit: the part before dstart, the new input,
        // the part after dend.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // stringToDouble returns 0 for text it cannot parse, such as '.', so that text passes the
        // max check. With max 100, '99.9' is accepted and '100.01' is rejected.
        if (!result.matches("\\d*(\\.\\d{0,2})?") || NumberUtil.stringToDouble(result) > mMax) {
            return "";
        }
        return null;
    }
}
