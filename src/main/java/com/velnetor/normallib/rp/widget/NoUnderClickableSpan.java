/*
 * Keeps ClickableSpan's default link drawing but turns the underline off, and subclasses still
 * supply onClick.
 */
package com.velnetor.normallib.rp.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 无下划线的可点击文字
 */
public abstract class NoUnderClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
