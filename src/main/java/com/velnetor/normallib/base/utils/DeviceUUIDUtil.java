/*
 * Returns a random UUID stored in preferences under device_uuid. It creates and saves a new one
 * when the stored value is missing or empty, so clearing app data yields a new identifier.
 */
package com.velnetor.normallib.base.utils;

import android.content.Context;

import java.util.UUID;

/**
 * 设备唯一标识：首次生成后保存
 */
public class DeviceUUIDUtil {

    private static final String KEY = "device_uuid";
    private final Context mContext;

    public DeviceUUIDUtil(Context context) {
        mContext = context;
    }

    public String getDeviceUUID() {
        String uuid = SPManager.getInstance().getString(mContext, KEY, "");
        if (StringUtil.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPManager.getInstance().putString(mContext, KEY, uuid);
        }
        return uuid;
    }
}
