/*
 * Stand-in for the RichAuth one-key login SDK (com.rich.oauth.util.RichLogUtil): logging through
 * Android's Log.
 */
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {

    private static final String TAG = "RichAuth";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
