/*
 * One global 500 ms gate: only accepted clicks reset the clock, so clicks at 0, 300 and 600 ms
 * return false, true, false.
 */
package com.velnetor.normallib.base.utils;

/**
 * 防止连续点击
 */
public class NoDoubleClickUtils {

    private static final long INTERVAL = 500;
    private static long mLastClickTime;

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
