/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.model.Marker): a marker on the map.
 */
package com.amap.api.maps2d.model;

public class Marker {

    private final LatLng mPosition;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
