/*
 * InputFilter that strips emoji-range code points from each edit before it reaches the text field.
 * filter walks the inserted text by code point, so a surrogate pair is kept or dropped as a whole.
 * It returns null to accept the edit unchanged, or the filtered string to replace it.
 */
package com.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤表情符号
 */
public class EditEmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        int i = start;
        while (i < end) {
            // Code points above U+FFFF take two chars; charCount moves past both, so a pair is
            // never split.
            int codePoint = Character.codePointAt(source, i);
            if (!isEmoji(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // If nothing was removed, the lengths match and null keeps the original source, spans
        // included.
        return builder.length() == end - start ? null : builder.toString();
    }

    private static boolean isEmoji(int codePoint) {
        // Besides the pictograph blocks, the variation selector U+FE0F and the zero-width joiner
        // U+200D are also removed, so sequences built with them leave no stray characters.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FFFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }
}
