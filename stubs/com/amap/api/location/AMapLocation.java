/*
 * Stand-in for AMap's location SDK (com.amap.api.location.AMapLocation): a fix from Android's
 * LocationManager with the address Android's Geocoder gives for it, or a failure (error code not
 * 0: 12 no location permission, 13 no fix to be had).
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

import com.amap.api.services.core.AndroidGeocoder;

public class AMapLocation extends Location {

    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mCountry = "";
    private String mProvince = "";
    private String mCity = "";
    private String mCityCode = "";
    private String mDistrict = "";
    private String mPoiName = "";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    void setAddress(Address address) {
        mCountry = AndroidGeocoder.text(address.getCountryName());
        mProvince = AndroidGeocoder.text(address.getAdminArea());
        mCity = AndroidGeocoder.text(address.getLocality());
        // Android's addresses carry no AMap city code; the city name stands in for it, which
        // AMap's searches also take as the city.
        mCityCode = mCity;
        mDistrict = AndroidGeocoder.text(address.getSubLocality());
        mPoiName = AndroidGeocoder.text(address.getFeatureName());
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getPoiName() {
        return mPoiName;
    }
}
