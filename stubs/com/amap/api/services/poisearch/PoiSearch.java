/*
 * Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch): place search handed
 * on to Android's Geocoder. A keyword is looked up by name (with the query's city, if any); with
 * no keyword and a bound, the places at the bound's centre within its radius are listed. Pages
 * start at 1. The answer comes on the main thread with code 1000 (AMap's success) or 1900
 * (failed).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AndroidGeocoder;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Context mContext;
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String mKeyword;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum = 1;

        /**
         * The category is ignored, while AMap's query narrows the places to it.
         */
        public Query(String query, String ctgr, String city) {
            mKeyword = query == null ? "" : query;
            mCity = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            mPageSize = size;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint mCenter;
        private final int mRadius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            mCenter = center;
            mRadius = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException("context or query is null");
        }
        mContext = context;
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        // The geocoder is asked for every result up to the end of the asked-for page and the page
        // is cut out in deliver, while AMap's server returns just that page; page 3 of size 20
        // asks for 60 and keeps places 40 to 59.
        final int max = Math.max(mQuery.mPageNum, 1) * mQuery.mPageSize;
        AndroidGeocoder.Answer answer = new AndroidGeocoder.Answer() {
            @Override
            public void onAnswer(List<Address> addresses, String error) {
                deliver(addresses, error);
            }
        };
        // With a keyword the bound only supplies coordinates for addresses lacking them, while
        // AMap's search looks for the keyword within the bound.
        if (!TextUtils.isEmpty(mQuery.mKeyword)) {
            String name = TextUtils.isEmpty(mQuery.mCity) ? mQuery.mKeyword : mQuery.mCity + " " + mQuery.mKeyword;
            AndroidGeocoder.fromLocationName(mContext, name, max, answer);
        } else if (mBound != null) {
            AndroidGeocoder.fromLocation(mContext, mBound.mCenter.getLatitude(), mBound.mCenter.getLongitude(), max, answer);
        } else {
            deliver(new ArrayList<Address>(), "no keyword and no bound");
        }
    }

    private void deliver(List<Address> addresses, String error) {
        if (mListener == null) {
            return;
        }
        ArrayList<PoiItem> places = new ArrayList<>();
        for (Address address : addresses) {
            LatLonPoint center = mBound != null ? mBound.mCenter : null;
            PoiItem item = new PoiItem(address, center);
            if (item.getLatLonPoint() == null) {
                continue;
            }
            if (TextUtils.isEmpty(mQuery.mKeyword) && mBound != null && distance(center, item.getLatLonPoint()) > mBound.mRadius) {
                continue;
            }
            places.add(item);
        }
        // the asked-for page of what was found
        int from = (Math.max(mQuery.mPageNum, 1) - 1) * mQuery.mPageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < places.size() && i < from + mQuery.mPageSize; i++) {
            page.add(places.get(i));
        }
        mListener.onPoiSearched(new PoiResult(page), error == null ? 1000 : 1900);
    }

    private static float distance(LatLonPoint from, LatLonPoint to) {
        float[] results = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), results);
        return results[0];
    }
}
