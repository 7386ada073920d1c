/*
 * Posts Runnables to the main thread through one shared Handler on the main Looper, with an
 * optional delay that defaults to 200 ms.
 */
package com.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler
 */
public class HandlerUtil {
    private static final long DEFAULT_DELAY = 200;
    /**
     * Bound to the main Looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable) {
        postDelayed(runnable, DEFAULT_DELAY);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }
}
