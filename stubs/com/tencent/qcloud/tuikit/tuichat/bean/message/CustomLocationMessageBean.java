/*
 * Stand-in for the app's TUIKit fork
 * (com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMessageBean): a location message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class CustomLocationMessageBean extends TUIMessageBean {

    private final String mTitle;
    private final String mAddress;
    private final double mLat;
    private final double mLng;

    public CustomLocationMessageBean(String title, String address, double lat, double lng) {
        mTitle = title;
        mAddress = address;
        mLat = lat;
        mLng = lng;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAddress() {
        return mAddress;
    }

    public double getLat() {
        return mLat;
    }

    public double getLng() {
        return mLng;
    }
}
