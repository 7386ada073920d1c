/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.CameraUpdateFactory): makes camera changes.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
