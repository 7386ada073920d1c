/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeQuery): a point-to-address
 * search. Android's Geocoder takes no radius or coordinate type, so only the point is kept.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint mPoint;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        mPoint = point;
    }
}
