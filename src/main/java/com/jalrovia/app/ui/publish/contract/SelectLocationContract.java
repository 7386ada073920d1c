/*
 * The location search presenter fetches one page of POIs, either by keyword or near a point, for a
 * list view.
 */
package com.jalrovia.app.ui.publish.contract;

import android.content.Context;

import com.base.contract.ListDataView;

public interface SelectLocationContract {

    interface View extends ListDataView {

    }

    interface Presenter {
        void getPoiSearch(Context context, int page, String keyWord, String city, double latitude, double longitude);
    }
}
