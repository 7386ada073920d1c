/*
 * Sets or clears a TextView's right compound drawable, always clearing the other three sides.
 * setCompoundDrawables needs the bounds set beforehand, so setRightDrawable sizes the drawable to
 * its intrinsic size first. The second method lets the platform set those bounds.
 */
package com.velnetor.normallib.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * TextView右侧图标
 */
public class DrawableUtil {

    public static void setRightDrawable(Context context, TextView textView, int resId, boolean show) {
        Drawable drawable = null;
        if (show) {
            drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public static void setDrawableRightWithIntrinsicBounds(Drawable drawable, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
