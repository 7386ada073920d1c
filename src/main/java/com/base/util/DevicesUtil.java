/*
 * Tells whether the calling thread is the Android main thread by comparing the current Looper with
 * the main Looper.
 */
package com.base.util;

import android.os.Looper;

public class DevicesUtil {

    /**
     * 是否在主线程
     */
    public static boolean checkThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
