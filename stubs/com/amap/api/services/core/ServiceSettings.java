/*
 * Stand-in for AMap's search SDK (com.amap.api.services.core.ServiceSettings): the privacy consent
 * the SDK asks for. The searches here go to Android's Geocoder, which asks for none, so nothing
 * is kept.
 */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
