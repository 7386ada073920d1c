/*
 * A lazily created shared instance sends background work to a cached thread pool and routes
 * callbacks onto the main thread through a main-looper Handler.
 */
package com.velnetor.normallib.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程与主线程切换
 */
public class ThreadUtil {

    private static ThreadUtil mInstance;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized ThreadUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ThreadUtil();
        }
        return mInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    public void runMainThread(Runnable runnable) {
        // On the main thread the runnable runs inline and synchronously; from any other thread it
        // is queued on the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
