/*
 * Hands driving navigation to one of three map apps. Each go* method checks the target package
 * with isInstalled and, if it is missing, shows a toast and returns. Otherwise it builds that
 * app's own deep-link URI with the destination coordinates, the place name and this app's package
 * name. start then sends the URI as an ACTION_VIEW intent addressed to that package.
 */
package com.jalrovia.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.base.util.ToastUtil;

/**
 * 调起第三方地图导航（坐标为高德/腾讯使用的 gcj02）
 */
public class MapUtils {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 高德地图
     */
    public static void goGaoDeMap(Context context, double lat, double lng, String address) {
        if (!isInstalled(context, PN_GAODE_MAP)) {
            ToastUtil.showToast("请先安装高德地图");
            return;
        }
        // The destination is passed as separate values, with dname as its label and this app's
        // package as sourceApplication. For example, lat 30.5 and lng 114.3 become dlat=30.5 and
        // dlon=114.3.
        Uri uri = new Uri.Builder().scheme("amapuri").authority("route").path("/plan/")
                .appendQueryParameter("sourceApplication", context.getPackageName())
                .appendQueryParameter("dlat", String.valueOf(lat))
                .appendQueryParameter("dlon", String.valueOf(lng))
                .appendQueryParameter("dname", address)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")
                .build();
        start(context, PN_GAODE_MAP, uri);
    }

    /**
     * 腾讯地图
     */
    public static void goTencentMap(Context context, double lat, double lng, String address) {
        if (!isInstalled(context, PN_TENCENT_MAP)) {
            ToastUtil.showToast("请先安装腾讯地图");
            return;
        }
        Uri uri = new Uri.Builder().scheme("qqmap").authority("map").path("/routeplan")
                .appendQueryParameter("type", "drive")
                .appendQueryParameter("to", address)
                .appendQueryParameter("tocoord", lat + "," + lng)
                .appendQueryParameter("referer", context.getPackageName())
                .build();
        start(context, PN_TENCENT_MAP, uri);
    }

    /**
     * 百度地图
     */
    public static void goBaiduMap(Context context, double lat, double lng, String address) {
        if (!isInstalled(context, PN_BAIDU_MAP)) {
            ToastUtil.showToast("请先安装百度地图");
            return;
        }
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("/direction")
                .appendQueryParameter("destination", "latlng:" + lat + "," + lng + "|name:" + address)
                .appendQueryParameter("coord_type", "gcj02")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName())
                .build();
        start(context, PN_BAIDU_MAP, uri);
    }

    private static void start(Context context, String packageName, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Setting the package sends the link only to the app that was just checked. NEW_TASK lets
        // a Context that is not an Activity start it.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
