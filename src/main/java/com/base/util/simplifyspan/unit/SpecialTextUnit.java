/*
 * Describes one styled text piece for SimplifySpanBuild: its text, color, optional size and
 * optional click setup.
 */
package com.base.util.simplifyspan.unit;

/**
 * 特殊文字：颜色、字号(sp)、点击
 */
public class SpecialTextUnit {
    private final String mText;
    private final int mTextColor;
    /**
     * Stays 0 with the two-argument constructor, which SimplifySpanBuild reads as keeping the
     * view's own size.
     */
    private float mTextSize;
    /**
     * Null means the text is not clickable.
     */
    private SpecialClickableUnit mClickableUnit;

    public SpecialTextUnit(String text, int textColor) {
        mText = text;
        mTextColor = textColor;
    }

    public SpecialTextUnit(String text, int textColor, float textSize) {
        this(text, textColor);
        mTextSize = textSize;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        mClickableUnit = clickableUnit;
        return this;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public SpecialClickableUnit getClickableUnit() {
        return mClickableUnit;
    }
}
