/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address of
 * a point, from an android.location.Address.
 */
package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.AndroidGeocoder;

public class RegeocodeAddress {

    private final String mCityCode;

    RegeocodeAddress(Address address) {
        // Android's addresses carry no AMap city code; the city name stands in for it, which
        // AMap's searches also take as the city.
        mCityCode = AndroidGeocoder.text(address.getLocality());
    }

    public String getCityCode() {
        return mCityCode;
    }
}
