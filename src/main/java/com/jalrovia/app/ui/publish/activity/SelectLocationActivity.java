/*
 * Searches points of interest near the device's location and returns the chosen one to the caller.
 * LocationUtils reports either a fix or a failure to this activity, and in both cases the list
 * reloads. onLoad passes the search text, the city code and the coordinates of the last fix to the
 * presenter, page by page. Tapping a result finishes with RESULT_OK and the extras name, lat and
 * lng, the same keys PublishActivity reads.
 */
package com.jalrovia.app.ui.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.base.activity.BaseLoadMoreActivity;
import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.publish.adapter.SelectLocationAdapter;
import com.jalrovia.app.ui.publish.contract.SelectLocationContract;
import com.jalrovia.app.ui.publish.presenter.SelectLocationPresenter;
import com.jalrovia.app.util.LocationUtils;

@Deprecated
public class SelectLocationActivity extends BaseLoadMoreActivity<SelectLocationPresenter>
        implements SelectLocationContract.View, LocationUtils.LocationListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Source of location callbacks; relocationClick restarts it.
     */
    private LocationUtils mLocationUtils;
    /**
     * Filled from the latest fix. After a failure they keep their earlier values, which are null
     * and 0 if no fix ever arrived.
     */
    private String mCityCode;
    private double mLatitude;
    private double mLongitude;
    private SelectLocationAdapter mAdapter;

    @Override
    protected SelectLocationPresenter createPresenter() {
        return new SelectLocationPresenter();
    }

    @Override
    protected void initData() {
        mLocationUtils = new LocationUtils(this, this);
        mQuery.setHint("搜索位置");
        mQuery.setOnSearchClickListener(new SearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(View v) {
                // The keyboard search action and the search button both call initLoadData, which
                // reloads with the current query.
                initLoadData();
            }
        });
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is kept so item clicks are delivered back to this activity.
        mAdapter = new SelectLocationAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        String keyWord = UIUtil.getText(mQuery);
        mPresenter.getPoiSearch(this, page, keyWord,
                mCityCode, mLatitude, mLongitude);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_location;
    }

    @Override
    public void onLocationSuccess(AMapLocation location) {
        mCityCode = location.getCityCode();
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        mTvCity.setText(location.getCity());
        mTvLocation.setText(location.getPoiName());
        initLoadData();
    }

    @Override
    public void onLocationFailed() {
        // Loading still runs after a failure, using whatever city code and coordinates are stored.
        mTvCity.setText("定位失败");
        mTvLocation.setText("定位失败");
        initLoadData();
    }

    @OnClick(R.id.tv_search)
    void searchClick() {
        initLoadData();
    }

    @OnClick(R.id.tv_relocation)
    void relocationClick() {
        mLocationUtils.startLocation();
    }

    @OnClick(R.id.tv_city)
    void cityClick() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are AMap PoiItem objects. The name joins province name, city name, ad name and
        // snippet with no separator; for example "P", "C", "D", "S" give "PCDS".
        PoiItem item = (PoiItem) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("name", item.getProvinceName() + item.getCityName() + item.getAdName() +
                item.getSnippet());
        intent.putExtra("lat", item.getLatLonPoint().getLatitude());
        intent.putExtra("lng", item.getLatLonPoint().getLongitude());
        // The caller receives this intent in its onActivityResult.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
