/*
 * Detaches a view from its parent so it can be added somewhere else. A null view, or a parent that
 * is not a ViewGroup, is left as it is.
 */
package com.jalrovia.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 把 View 从它的父布局中移除
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
