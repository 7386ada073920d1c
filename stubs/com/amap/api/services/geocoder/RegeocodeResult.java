/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeResult): the answer of a
 * point-to-address search; the address is null when none was found.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress mRegeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        mRegeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return mRegeocodeAddress;
    }
}
