/*
 * Converts between display units using the context's current display metrics. dp2px rounds to the
 * nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. dip2px simply delegates to dp2px.
 */
package com.velnetor.normallib.base.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }
}
