/*
 * Wraps a Handler on the main Looper, one per instance, and exposes only the removal of its
 * pending callbacks and messages.
 */
package com.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler的包装
 */
public class WeakHandler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void removeCallbacksAndMessages(Object token) {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(token);
    }
}
