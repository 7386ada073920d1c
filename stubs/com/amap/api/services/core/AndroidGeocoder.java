/*
 * Part of the AMap stand-ins (location and search): they hand their lookups on to Android's
 * Geocoder. One Geocoder serves the application, so a run can reach it through get(Context)
 * (Robolectric: shadowOf(AndroidGeocoder.get(context)).setFromLocation(...)). Answers come on the
 * main thread, as AMap's callbacks do.
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AndroidGeocoder {

    private static Context sContext;
    private static Geocoder sGeocoder;

    public interface Answer {
        /**
         * error is null when the lookup worked; addresses is then the (maybe empty) answer.
         */
        void onAnswer(List<Address> addresses, String error);
    }

    private AndroidGeocoder() {
    }

    public static synchronized Geocoder get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sGeocoder == null || sContext != app) {
            sContext = app;
            sGeocoder = new Geocoder(app);
        }
        return sGeocoder;
    }

    /**
     * The addresses at or near a point.
     */
    public static void fromLocation(Context context, final double latitude, final double longitude,
                                    final int maxResults, final Answer answer) {
        final Geocoder geocoder = get(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(latitude, longitude, maxResults, listener(answer));
            return;
        }
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, maxResults);
        } catch (IOException | IllegalArgumentException e) {
            post(answer, null, String.valueOf(e.getMessage()));
            return;
        }
        post(answer, addresses, null);
    }

    /**
     * The places that match a name or address.
     */
    public static void fromLocationName(Context context, final String name, final int maxResults, final Answer answer) {
        final Geocoder geocoder = get(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, maxResults, listener(answer));
            return;
        }
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocationName(name, maxResults);
        } catch (IOException | IllegalArgumentException e) {
            post(answer, null, String.valueOf(e.getMessage()));
            return;
        }
        post(answer, addresses, null);
    }

    /**
     * A text of an address, "" for none.
     */
    public static String text(String value) {
        return value == null ? "" : value;
    }

    private static Geocoder.GeocodeListener listener(final Answer answer) {
        return new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                post(answer, addresses, null);
            }

            @Override
            public void onError(String errorMessage) {
                post(answer, null, errorMessage == null ? "geocoder error" : errorMessage);
            }
        };
    }

    private static void post(final Answer answer, final List<Address> addresses, final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer.onAnswer(addresses == null ? new ArrayList<Address>() : addresses, error);
            }
        });
    }
}
