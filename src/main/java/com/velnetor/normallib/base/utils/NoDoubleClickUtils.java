package com.velnetor.normallib.base.utils;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class NoDoubleClickUtils {

    private static final long INTERVAL = 500;
    private static long mLastClickTime = -INTERVAL;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
