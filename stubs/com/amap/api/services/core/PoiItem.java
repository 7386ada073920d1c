/*
 * Stand-in for AMap's search SDK (com.amap.api.services.core.PoiItem): a place found by a search,
 * made from an android.location.Address of Android's Geocoder.
 */
package com.amap.api.services.core;

import android.location.Address;

public class PoiItem {

    private final LatLonPoint mLatLonPoint;
    private final String mTitle;
    private final String mSnippet;
    private final String mProvinceName;
    private final String mCityName;
    private final String mAdName;

    /**
     * The place of an address; point is used when the address has no coordinates of its own.
     */
    public PoiItem(Address address, LatLonPoint point) {
        mLatLonPoint = address.hasLatitude() && address.hasLongitude()
                ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : point;
        String street = AndroidGeocoder.text(address.getThoroughfare()) + AndroidGeocoder.text(address.getSubThoroughfare());
        String line = address.getMaxAddressLineIndex() >= 0 ? AndroidGeocoder.text(address.getAddressLine(0)) : "";
        String feature = AndroidGeocoder.text(address.getFeatureName());
        mTitle = feature.isEmpty() ? line : feature;
        mSnippet = street.isEmpty() ? line : street;
        mProvinceName = AndroidGeocoder.text(address.getAdminArea());
        mCityName = AndroidGeocoder.text(address.getLocality());
        mAdName = AndroidGeocoder.text(address.getSubLocality());
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The street address.
     */
    public String getSnippet() {
        return mSnippet;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getCityName() {
        return mCityName;
    }

    /**
     * The district.
     */
    public String getAdName() {
        return mAdName;
    }
}
