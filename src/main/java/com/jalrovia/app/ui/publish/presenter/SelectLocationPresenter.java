/*
 * Runs one asynchronous AMap POI search per call and passes that page of results to the list view
 * through UIUtil.setListLoad. Each call replaces the stored query and search object. With no
 * keyword it searches within a 1000 m radius of the given point; with a keyword it searches by
 * text alone.
 */
package com.jalrovia.app.ui.publish.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.presenter.BasePresenter;
import com.base.util.UIUtil;
import com.jalrovia.app.ui.publish.contract.SelectLocationContract;

public class SelectLocationPresenter extends BasePresenter<SelectLocationContract.View> implements SelectLocationContract.Presenter {

    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;

    @Override
    public void getPoiSearch(Context context, int page, String keyWord, String city, double latitude, double longitude) {
        // A null keyword becomes empty, which selects the nearby search below.
        keyWord = keyWord == null ? "" : keyWord;
        mQuery = new PoiSearch.Query(keyWord, "", "");
        // Pages hold 10 items each, and page goes to setPageNum unchanged, so the caller's count
        // decides which page is fetched.
        mQuery.setPageSize(10);
        mQuery.setPageNum(page);
        try {
            mPoiSearch = new PoiSearch(context, mQuery);
            if (TextUtils.isEmpty(keyWord)) {
                mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
            }
            mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // A failed search may deliver no result; an empty list is passed then.
                    UIUtil.setListLoad(getView(), page, poiResult == null ? new ArrayList<PoiItem>() : poiResult.getPois());
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            mPoiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // If the search cannot be created, the error is only logged and the view gets no
            // callback for this page.
            e.printStackTrace();
        }
    }
}
