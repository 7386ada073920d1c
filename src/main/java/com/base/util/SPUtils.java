/*
 * Stores the logged-in user as Gson JSON in a private SharedPreferences file and derives the login
 * state from it. getToken reads accessToken from the parsed user, and isLogin is true only for a
 * non-empty token. HttpMethods' interceptor calls both on every request, so the stored JSON is
 * parsed again each time. clearAll wipes this file, permission time included, but not the
 * SPLifeUtils file.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.base.BaseApp;
import com.base.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * 用户数据存储：登录信息、权限提示时间；clearAll 退出登录时清空
 */
public class SPUtils {
    private static final String SP_NAME = "sp_user";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_PERMISSION_TIME = "permissionTime";

    private static SPUtils sInstance;
    private final Gson mGson = new Gson();

    private SPUtils() {
    }

    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 未登录时返回null
     */
    public UserInfoBean getUserInfo() {
        String json = sp().getString(KEY_USER_INFO, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A stored value that is not valid JSON for UserInfoBean makes Gson throw; nothing here
        // catches it.
        return mGson.fromJson(json, UserInfoBean.class);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        // Passing null stores null, which SharedPreferences treats as removing the key, so
        // getUserInfo returns null afterwards.
        sp().edit().putString(KEY_USER_INFO, userInfo == null ? null : mGson.toJson(userInfo)).apply();
    }

    /**
     * 请求头Authorization的值
     */
    public String getToken() {
        UserInfoBean userInfo = getUserInfo();
        // A stored user with an empty accessToken counts as logged out in isLogin.
        return userInfo == null ? null : userInfo.accessToken;
    }

    public long getPermissionTime() {
        // Returns 0 when no time has been set.
        return sp().getLong(KEY_PERMISSION_TIME, 0);
    }

    public void setPermissionTime(long time) {
        sp().edit().putLong(KEY_PERMISSION_TIME, time).apply();
    }

    public void clearAll() {
        sp().edit().clear().apply();
    }

    private SharedPreferences sp() {
        return BaseApp.sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
