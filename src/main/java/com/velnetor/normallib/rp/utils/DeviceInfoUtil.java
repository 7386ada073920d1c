/*
 * Static helpers that return device and user values as strings, with an empty string when a value
 * cannot be read. Location needs coarse location permission. The partner id and user id come from
 * SPManager, and the user id uses the same key that BaseActivity.saveUserId writes.
 */
package com.velnetor.normallib.rp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.velnetor.normallib.JrmfClient;
import com.velnetor.normallib.base.utils.SPManager;

/**
 * 采集设备信息（无权限时为空）
 */
public class DeviceInfoUtil {

    /** 读不到IMEI（无电话权限）时为空 */
    public static String getDeviceImei(Context context) {
        // Returns an empty string on every call, and the context is not used.
        return "";
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getSysVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** 最近一次定位"经度,纬度"，无定位权限时为空 */
    public static String getLocation(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reads only the network provider's cached fix, so no new location request starts. A
        // missing manager or fix gives an empty string, and longitude comes first, as in
        // 116.4,39.9.
        Location location = lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return location == null ? "" : location.getLongitude() + "," + location.getLatitude();
    }

    public static String getPartnerId() {
        return SPManager.getInstance().getString(JrmfClient.getAppContext(), "partner_id", "");
    }

    public static String getCustUid(Context context) {
        return SPManager.getInstance().getString(context, "userId", "");
    }
}
