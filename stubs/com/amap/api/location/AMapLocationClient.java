/*
 * Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient): location handed on
 * to Android's LocationManager. startLocation takes the newest last known fix, or else asks the
 * first enabled provider for one update; the fix is given its address by Android's Geocoder and
 * reaches the listener on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AndroidGeocoder;

import java.util.List;

public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context mContext;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Each call yields one fix, using the newest cached fix of any enabled provider whatever its
     * age, while AMap's client keeps locating at an interval until stopLocation unless it is set
     * to locate once.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                onFix(last);
                return;
            }
            String provider = pickProvider(manager);
            if (provider == null) {
                deliver(new AMapLocation(ERROR_NO_FIX, "no location provider is enabled"));
                return;
            }
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onFix(location);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            deliver(new AMapLocation(ERROR_NO_PERMISSION, "no location permission"));
        }
    }

    private String pickProvider(LocationManager manager) {
        // Battery_Saving here still falls back to GPS when the network provider is off, while
        // AMap's Battery_Saving mode uses network positioning only.
        String[] providers = mOption.mLocationMode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            if (manager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }

    private void onFix(Location location) {
        final AMapLocation result = new AMapLocation(location);
        AndroidGeocoder.fromLocation(mContext, location.getLatitude(), location.getLongitude(), 1,
                new AndroidGeocoder.Answer() {
                    @Override
                    public void onAnswer(List<Address> addresses, String error) {
                        // a fix without an address is still a fix
                        if (!addresses.isEmpty()) {
                            result.setAddress(addresses.get(0));
                        }
                        deliver(result);
                    }
                });
    }

    private void deliver(final AMapLocation location) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }
}
