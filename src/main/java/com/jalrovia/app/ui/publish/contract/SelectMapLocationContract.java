/*
 * In the map picker, initProgress must hand over the progress bar and list before any search. A
 * search can ask the view to move the map to a result.
 */
package com.jalrovia.app.ui.publish.contract;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.LatLng;
import com.base.contract.ListDataView;

public interface SelectMapLocationContract {

    interface View extends ListDataView {
        void moveMap(LatLng latLng);
    }

    interface Presenter {
        void initProgress(ProgressBar progressBar, RecyclerView recyclerView);

        void getPoiSearch(Context context, int page, String keyWord, String city, double latitude, double longitude, boolean isMove);
    }
}
