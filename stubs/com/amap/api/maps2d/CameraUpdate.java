/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.CameraUpdate): a change of where the map
 * looks; a null target keeps the current one.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CameraUpdate {

    final LatLng mTarget;
    final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }
}
