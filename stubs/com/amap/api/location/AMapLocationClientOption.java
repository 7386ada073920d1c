/*
 * Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClientOption): the mode picks
 * which of Android's providers is asked first. One fix is taken per start, so onceLocation is
 * what this client always does.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Hight_Accuracy
    }

    AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }
}
