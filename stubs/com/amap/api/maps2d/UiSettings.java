/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d.UiSettings): the map's own controls. The map
 * here draws none, so nothing is kept.
 */
package com.amap.api.maps2d;

public class UiSettings {

    UiSettings() {
    }

    public void setLogoPosition(int position) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
