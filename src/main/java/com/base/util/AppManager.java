/*
 * Keeps an in-memory list of Activities in the order they were added, and treats the last element
 * as the top of the stack. Activities register through addActivity. finishActivity removes one
 * Activity and finishes it, and finishClassOtherActivity finishes each tracked Activity whose
 * exact class differs from the given one. Only getAppManager is synchronized; the list itself has
 * no locking.
 */
package com.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 */
public class AppManager {
    private static AppManager sAppManager;
    private final List<Activity> mActivityStack = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sAppManager == null) {
            sAppManager = new AppManager();
        }
        return sAppManager;
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked. Adding the same Activity twice leaves two entries, and
        // remove in finishActivity drops only the first.
        mActivityStack.add(activity);
    }

    /**
     * 移出栈并结束（已在结束中的不再finish）
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 栈顶Activity，栈空时返回null
     */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.get(mActivityStack.size() - 1);
    }

    /**
     * 结束除cls以外的所有Activity
     */
    public void finishClassOtherActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from mActivityStack; iterating the
        // live list would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            // Classes are compared exactly, so instances of subclasses of cls are finished too.
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
