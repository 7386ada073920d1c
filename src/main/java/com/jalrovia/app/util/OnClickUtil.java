/*
 * Debounces clicks with a single static timestamp shared by every caller.
 */
package com.jalrovia.app.util;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class OnClickUtil {

    // 两次点击的最小间隔
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private static long mLastClickTime;

    /**
     * 距上次点击不到1秒返回 true
     */
    public static boolean isTooFast() {
        long time = SystemClock.elapsedRealtime();
        // A rejected click does not update mLastClickTime, so the one-second window counts from
        // the last accepted click. Because the timestamp starts at 0, the first call always
        // passes.
        if (mLastClickTime != 0 && time - mLastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }
}
