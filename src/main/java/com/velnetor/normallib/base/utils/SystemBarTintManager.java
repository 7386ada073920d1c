/*
 * Colors an activity's status bar, but only after setStatusBarTintEnabled(true) and only on API 21
 * or later; in every other case setStatusBarTintColor does nothing.
 */
package com.velnetor.normallib.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class SystemBarTintManager {

    private final Activity mActivity;
    private boolean mEnabled;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setStatusBarTintColor(int color) {
        if (mEnabled && Build.VERSION.SDK_INT >= 21) {
            // The bar-background flag must be on, and translucency off, for setStatusBarColor to
            // show.
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().setStatusBarColor(color);
        }
    }
}
