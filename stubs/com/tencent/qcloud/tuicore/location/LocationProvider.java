/*
 * Stand-in for the app's TUIKit fork (com.tencent.qcloud.tuicore.location.LocationProvider): the
 * callback through which the app hands a chosen place to the chat for a location message.
 */
package com.tencent.qcloud.tuicore.location;

public class LocationProvider {

    public interface Callback {
        void onSuccess(double latitude, double longitude, String title, String address);
    }
}
