/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.model.MyLocationStyle): how the map shows
 * the device's place. The map here draws nothing, so only the type is kept: LOCATION_TYPE_SHOW
 * (0) shows the place, LOCATION_TYPE_LOCATE (1, the default) also moves the map to it.
 */
package com.amap.api.maps2d.model;

public class MyLocationStyle {

    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int mMyLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mMyLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return mMyLocationType;
    }
}
