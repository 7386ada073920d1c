/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.model.BitmapDescriptorFactory): makes map
 * icons (see BitmapDescriptor).
 */
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor();
    }
}
