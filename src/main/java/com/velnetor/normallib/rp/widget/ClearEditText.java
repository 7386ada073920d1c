/*
 * Adds no behavior of its own and passes both constructors straight to the base ClearEditText.
 */
package com.velnetor.normallib.rp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 红包页面的清除输入框，同 base.view.ClearEditText
 */
public class ClearEditText extends com.velnetor.normallib.base.view.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
