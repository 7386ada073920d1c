/*
 * ClickableSpan that forwards clicks to the listener in its SpecialClickableUnit, passing that
 * unit's TextView and itself, and paints its text in a fixed color with no underline.
 */
package com.base.util.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.base.util.simplifyspan.unit.SpecialClickableUnit;

/**
 * 点击回调给OnClickableSpanListener，保持文字颜色、无下划线
 */
public class CustomClickableSpan extends ClickableSpan {
    private final SpecialClickableUnit mClickableUnit;
    private final int mTextColor;

    public CustomClickableSpan(SpecialClickableUnit clickableUnit, int textColor) {
        mClickableUnit = clickableUnit;
        mTextColor = textColor;
    }

    /**
     * Lets the listener tell which span was clicked by the tag set on the unit.
     */
    public Object getTag() {
        return mClickableUnit.getTag();
    }

    @Override
    public void onClick(View widget) {
        // A unit with no listener makes the click do nothing.
        if (mClickableUnit.getListener() != null) {
            mClickableUnit.getListener().onClick(mClickableUnit.getTextView(), this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mTextColor);
        ds.setUnderlineText(false);
    }
}
