/*
 * Converts sizes to pixels using the display metrics of BaseApp.sContext; dip conversion is left
 * to UIUtil.
 */
package com.base.util;

import com.base.BaseApp;

public class DisplayUtil {

    /**
     * 弹窗默认宽度：屏幕宽度的4/5
     */
    public static int getPopWindowWidth() {
        return BaseApp.sContext.getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    public static int sp2px(float spValue) {
        final float fontScale = BaseApp.sContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 14sp at a
        // scale of 2.75 is 38.5, plus 0.5 gives 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        return UIUtil.dip2px(dpValue);
    }
}
