/*
 * Obtains one device location for an activity through the AMap location SDK and reports it to a
 * LocationListener. Construction immediately requests location and storage permissions. When all
 * are granted, initMyLocation builds, configures and starts the client, and onLocationChanged
 * turns the result into onLocationSuccess or onLocationFailed. Each failure path ends in
 * onLocationFailed when a listener is set: a denial, a partial grant, a client creation exception,
 * or a nonzero error code.
 */
package com.jalrovia.app.util;

import android.app.Activity;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.base.BaseApp;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LocationUtils implements AMapLocationListener {

    private Activity mActivity;
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;

    private LocationListener mLocationListener;

    /**
     * The permission request starts inside the constructor, so no separate start call is needed
     * after construction.
     */
    public LocationUtils(Activity activity, LocationListener locationListener) {
        mActivity = activity;
        mLocationListener = locationListener;
        requestLocation();
    }

    private void requestLocation() {
        String[] permissions;
        // From Android 11 (API 30) on, READ_PHONE_STATE is left out of the request; older versions
        // ask for it as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
            };
        } else {
            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
            };
        }

        XXPermissions.with(mActivity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant counts as failure: the listener gets onLocationFailed
                        // and a toast is shown. A full denial in onDenied calls back without a
                        // toast.
                        if (all) {
                            try {
                                initMyLocation();
                            } catch (Exception e) {
                                if (mLocationListener != null) {
                                    mLocationListener.onLocationFailed();
                                    ToastUtil.showToast("定位失败");
                                }
                                e.printStackTrace();
                            }
                        } else {
                            if (mLocationListener != null) {
                                mLocationListener.onLocationFailed();
                            }
                            ToastUtil.showToast("定位失败");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (mLocationListener != null) {
                            mLocationListener.onLocationFailed();
                        }
                    }
                });
    }

    private void initMyLocation() throws Exception {
        ServiceSettings.updatePrivacyShow(mActivity, true, true);
        ServiceSettings.updatePrivacyAgree(mActivity, true);

        //初始化定位
        mLocationClient = new AMapLocationClient(BaseApp.sContext);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //设置定位监听
        mLocationClient.setLocationListener(this);
        //启动定位
        startLocation();
    }

    /**
     * Restarts the existing one-shot client for a new fix. If no client exists yet, it goes back
     * through the permission request, which creates the client and starts it.
     */
    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        } else {
            requestLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // With no listener nothing happens, not even the failure toast.
        if (mLocationListener == null) {
            return;
        }
        // An error code of 0 is the only success case; a null result also fails, but without the
        // log line.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mLocationListener.onLocationSuccess(aMapLocation);
        } else {
            mLocationListener.onLocationFailed();
            ToastUtil.showToast("定位失败");
            if (aMapLocation != null) {
                LogUtil.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    public interface LocationListener {
        void onLocationSuccess(AMapLocation location);

        void onLocationFailed();
    }
}
