/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.model.MarkerOptions): a marker to add. The
 * map here draws nothing, so only the position is kept.
 */
package com.amap.api.maps2d.model;

public class MarkerOptions {

    private LatLng mPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
