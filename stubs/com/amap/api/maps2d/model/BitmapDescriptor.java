/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.model.BitmapDescriptor): an icon on the map.
 * The map here draws nothing, so the image is not kept.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
