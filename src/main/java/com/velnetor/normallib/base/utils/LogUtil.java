/*
 * Error and info logging; the one-argument forms use the tag jrmf, and String.valueOf turns a null
 * message into the text null.
 */
package com.velnetor.normallib.base.utils;

import android.util.Log;

/**
 * 库内日志
 */
public class LogUtil {

    private static final String TAG = "jrmf";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
