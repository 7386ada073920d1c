/*
 * Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationListener): gets a fix or a
 * failure.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
