/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeResult): the answer of an
 * address-to-point search, which the app never makes; it only names the type in its listener.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
