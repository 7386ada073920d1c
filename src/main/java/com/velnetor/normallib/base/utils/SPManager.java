/*
 * Shared reader and writer for the private jrmf_sp preferences file. Every call resolves the
 * application context first, so any Context works and none is stored. Writes use apply, which
 * updates the in-memory values at once and saves to disk in the background.
 */
package com.velnetor.normallib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 库内SharedPreferences读写
 */
public class SPManager {

    private static final String SP_NAME = "jrmf_sp";
    private static SPManager mInstance;

    public static synchronized SPManager getInstance() {
        if (mInstance == null) {
            mInstance = new SPManager();
        }
        return mInstance;
    }

    private SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
