/*
 * Tracks library activities in insertion order in one shared list. findActivity scans from the
 * newest entry backward. It matches the exact class only, not subclasses, skips activities already
 * finishing, and returns null when none match. finishActivity calls finish on every entry of the
 * given class. It iterates over a copy, so removals made meanwhile cannot disturb the loop.
 */
package com.velnetor.normallib.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 库内页面栈，基类页面创建时加入、销毁时移除
 */
public class CusActivityManager {

    private static CusActivityManager mInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized CusActivityManager getInstance() {
        if (mInstance == null) {
            mInstance = new CusActivityManager();
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T findActivity(Class<T> clazz) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                return (T) activity;
            }
        }
        return null;
    }

    public void finishActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }
}
