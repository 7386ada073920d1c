/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch): point-to-address
 * search handed on to Android's Geocoder. The answer comes on the main thread with code 1000
 * (AMap's success) or 1900 (failed).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AndroidGeocoder;

import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private final Context mContext;
    private OnGeocodeSearchListener mListener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /**
     * Construction fails here only on a null context, while AMap's search also throws when privacy
     * consent was not given through ServiceSettings.
     */
    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        mContext = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        AndroidGeocoder.fromLocation(mContext, query.mPoint.getLatitude(), query.mPoint.getLongitude(), 1,
                new AndroidGeocoder.Answer() {
                    @Override
                    public void onAnswer(List<Address> addresses, String error) {
                        if (mListener == null) {
                            return;
                        }
                        RegeocodeAddress address = addresses.isEmpty() ? null : new RegeocodeAddress(addresses.get(0));
                        // Any failure is reported as 1900, while AMap's search reports its own
                        // specific error codes.
                        mListener.onRegeocodeSearched(new RegeocodeResult(address), error == null ? 1000 : 1900);
                    }
                });
    }
}
