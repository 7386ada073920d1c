/*
 * Keeps library-wide state in static fields that other code reads back. init must run first: it
 * stores the application context, so getAppContext returns null before it. It also writes the
 * partner id and name to SPManager preferences under partner_id and partner_name. The
 * dynamic-password flag and the user info provider live only in memory. They default to false and
 * null and are lost when the process restarts.
 */
package com.velnetor.normallib;

import android.content.Context;

import com.velnetor.normallib.base.interfaces.IJrmfUserInfoProvider;
import com.velnetor.normallib.base.utils.SPManager;

/**
 * 红包库入口：接入方在Application中初始化
 */
public class JrmfClient {

    private static Context mAppContext;
    private static boolean mDynamicVail;
    private static IJrmfUserInfoProvider mUserInfoProvider;

    /**
     * @param partnerId   渠道id，每个请求都会带上
     * @param partnerName 渠道名称，即红包名称
     */
    public static void init(Context context, String partnerId, String partnerName) {
        mAppContext = context.getApplicationContext();
        SPManager.getInstance().putString(mAppContext, "partner_id", partnerId);
        SPManager.getInstance().putString(mAppContext, "partner_name", partnerName);
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    /** 动态密码开关：打开后每个请求带 valiAuth=1 */
    public static void setDynamicVail(boolean dynamicVail) {
        mDynamicVail = dynamicVail;
    }

    public static boolean isDynamicVail() {
        return mDynamicVail;
    }

    public static void setJrmfUserInfoProvider(IJrmfUserInfoProvider provider) {
        mUserInfoProvider = provider;
    }

    public static IJrmfUserInfoProvider getJrmfUserInfoProvider() {
        return mUserInfoProvider;
    }
}
