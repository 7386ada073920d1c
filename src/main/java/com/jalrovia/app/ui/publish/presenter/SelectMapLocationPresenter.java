/*
 * Searches AMap POIs for the map picker, wraps each result in a SelectMapLocationBean and feeds
 * the page to the list view. On page 1 it shows a progress bar in place of the list until results
 * or an error arrive. It also marks the first result selected and may ask the view to move the map
 * there. initProgress must run before getPoiSearch, because both stored views are used without
 * null checks.
 */
package com.jalrovia.app.ui.publish.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.presenter.BasePresenter;
import com.base.util.UIUtil;
import com.jalrovia.app.ui.publish.bean.SelectMapLocationBean;
import com.jalrovia.app.ui.publish.contract.SelectMapLocationContract;

import java.util.ArrayList;
import java.util.List;

public class SelectMapLocationPresenter extends BasePresenter<SelectMapLocationContract.View> implements SelectMapLocationContract.Presenter {

    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;
    private ProgressBar mProgressBar;
    /**
     * Set by initProgress, and shown or hidden only for page 1.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void initProgress(ProgressBar progressBar, RecyclerView recyclerView) {
        mProgressBar = progressBar;
        mRecyclerView = recyclerView;
    }

    @Override
    public void getPoiSearch(Context context, int page, String keyWord, String city, double latitude, double longitude, boolean isMove) {
        // Only a first-page load hides the list, so loading further pages leaves the rows already
        // shown visible.
        if (page == 1) {
            mProgressBar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        keyWord = keyWord == null ? "" : keyWord;
        // The given city is passed into the query.
        mQuery = new PoiSearch.Query(keyWord, "", city);
        mQuery.setPageSize(10);
        mQuery.setPageNum(page);
        try {
            mPoiSearch = new PoiSearch(context, mQuery);
            if (TextUtils.isEmpty(keyWord)) {
                // With no keyword, the search covers a 1500 m radius around the given point.
                mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1500));
            }
            // Copied to a final local so the listener can read it.
            String finalKeyWord = keyWord;
            mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    List<SelectMapLocationBean> list = new ArrayList<>();
                    // A null result or an empty POI list gives an empty page, not an error.
                    if (poiResult != null && UIUtil.isListNotEmpty(poiResult.getPois())) {
                        for (PoiItem poiItem : poiResult.getPois()) {
                            SelectMapLocationBean itemBean = new SelectMapLocationBean();
                            itemBean.poiItem = poiItem;
                            list.add(itemBean);
                        }
                    }
                    // The first result of page 1 is preselected. A keyword search always moves the
                    // map to it, while a nearby search moves the map only when isMove is true.
                    if (UIUtil.isListNotEmpty(list) && page == 1) {
                        list.get(0).isSelect = true;
                        if (!TextUtils.isEmpty(finalKeyWord)) {
                            // The POI's LatLonPoint latitude and longitude are turned into a
                            // maps2d LatLng for the view.
                            LatLng latLng = new LatLng(list.get(0).poiItem.getLatLonPoint().getLatitude(), list.get(0).poiItem.getLatLonPoint().getLongitude());
                            getView().moveMap(latLng);
                        } else if (isMove) {
                            LatLng latLng = new LatLng(list.get(0).poiItem.getLatLonPoint().getLatitude(), list.get(0).poiItem.getLatLonPoint().getLongitude());
                            getView().moveMap(latLng);
                        }
                    }
                    // Called for every response, even an empty one, with the page number the
                    // search was started with.
                    UIUtil.setListLoad(getView(), page, list);
                    if (page == 1) {
                        mProgressBar.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            mPoiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // A failed setup still restores the views for page 1; otherwise the progress bar would
            // stay in place of the list.
            if (page == 1) {
                mProgressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }
    }
}
