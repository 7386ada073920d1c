/*
 * Static slot where the app registers the BaseAppEventListener that base-library code reads back;
 * each set replaces the last, and it is null until set.
 */
package com.base.util.event;

/**
 * 持有app注册的事件监听
 */
public class BaseAppImpl {
    private static BaseAppEventListener sSessionListener;

    public static void setSessionListener(BaseAppEventListener listener) {
        sSessionListener = listener;
    }

    public static BaseAppEventListener getSessionListener() {
        return sSessionListener;
    }
}
