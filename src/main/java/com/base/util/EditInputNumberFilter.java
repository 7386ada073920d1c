/*
 * Keeps only the ASCII digits 0 to 9 from inserted text, checking one char at a time.
 */
package com.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入数字
 */
public class EditInputNumberFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                builder.append(c);
            }
        }
        // Null accepts the source as it is when every char was a digit; otherwise the digits-only
        // string replaces it, so pasting 'a1b2' inserts '12'.
        return builder.length() == end - start ? null : builder.toString();
    }
}
