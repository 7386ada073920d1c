/*
 * Stores the user-agreement flag in its own SharedPreferences file, separate from the one
 * SPUtils.clearAll wipes, so the flag survives logout. Each access fetches the preferences through
 * BaseApp.sContext.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.BaseApp;

/**
 * 跟随应用的存储（用户协议），退出登录不清空
 */
public class SPLifeUtils {
    private static final String SP_NAME = "sp_life";
    private static final String KEY_USER_AGREEMENT = "userAgreement";

    private static SPLifeUtils sInstance;

    private SPLifeUtils() {
    }

    public static synchronized SPLifeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPLifeUtils();
        }
        return sInstance;
    }

    public boolean getUserAgreement() {
        // False until setUserAgreement has stored a value.
        return sp().getBoolean(KEY_USER_AGREEMENT, false);
    }

    public void setUserAgreement(boolean agree) {
        // apply writes to disk in the background, but getUserAgreement sees the new value at once.
        sp().edit().putBoolean(KEY_USER_AGREEMENT, agree).apply();
    }

    private SharedPreferences sp() {
        return BaseApp.sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
