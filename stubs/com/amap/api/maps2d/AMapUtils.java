/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.AMapUtils): the distance in metres between
 * two points, by Android's Location.distanceBetween.
 */
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;

public class AMapUtils {

    public static float calculateLineDistance(LatLng start, LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }
}
