/*
 * Lets the user pick a city or district and returns its coordinates and name to the calling
 * screen. init sets up the search box and starts a location request. Both location callbacks wire
 * the side index bar and ask the presenter for the city list, passing the location or null. The
 * presenter answers through initCityListBean, which builds the sectioned list and the search list
 * and keeps the full list for searching. Typing swaps the sectioned list for search results from
 * getSearchCity, and a click on any row with non-zero coordinates finishes with RESULT_OK.
 */
package com.jalrovia.app.ui.main.city;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.base.activity.BaseLoadActivity;
import com.base.util.InputMethodUtil;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.city.adapter.CityAdapter;
import com.jalrovia.app.ui.main.city.adapter.CitySearchAdapter;
import com.jalrovia.app.ui.main.city.bean.CityListBean;
import com.jalrovia.app.ui.main.city.contract.CityContract;
import com.jalrovia.app.ui.main.city.decoration.DividerItemDecoration;
import com.jalrovia.app.ui.main.city.decoration.SectionItemDecoration;
import com.jalrovia.app.ui.main.city.presenter.CityPresenter;
import com.jalrovia.app.ui.main.city.view.SideIndexBar;
import com.jalrovia.app.util.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseLoadActivity<CityPresenter>
        implements
        CityContract.View,
        SideIndexBar.OnIndexTouchedChangedListener,
        LocationUtils.LocationListener,
        BaseQuickAdapter.OnItemClickListener,
        SearchView.SearchListener, SearchView.SearchClearClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.side_index_bar)
    SideIndexBar mSideIndexBar;
    @BindView(R.id.tv_overlay)
    TextView mTvOverlay;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    private LocationUtils mLocationUtils;
    /**
     * The full city and district list that the presenter filters on each query. It is filled by
     * addAll in initCityListBean and never cleared here.
     */
    private List<CityListBean> mCityListAll = new ArrayList<>();
    private CitySearchAdapter mAdapterSearch;
    private CityAdapter mAdapter;
    @BindView(R.id.recycler_search)
    RecyclerView mRecyclerSearch;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city;
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    protected void init() {
        mQuery.setHint("输入城市或区县名搜索");
        // The activity listens for both typing and the clear button, and afterTextChanged and
        // clearClick switch which of the two lists is visible.
        mQuery.setSearchListener(this);
        mQuery.setOnSearchClearClickListener(this);
        //获取定位
        mLocationUtils = new LocationUtils(this, this);
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        // The bar is told the navigation bar height, and touching an index letter calls
        // onIndexChanged. The failure path repeats this setup.
        mSideIndexBar.setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
        mSideIndexBar.setOverlayTextView(mTvOverlay).setOnIndexChangedListener(this);
        // 初始化城市数据
        mPresenter.getCityList(this, aMapLocation);
    }

    @Override
    public void onLocationFailed() {
        // This path does the same setup but passes a null location, so the presenter builds the
        // list without a position.
        mSideIndexBar.setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
        mSideIndexBar.setOverlayTextView(mTvOverlay).setOnIndexChangedListener(this);
        // 初始化城市数据
        mPresenter.getCityList(this, null);
    }

    /**
     * 初始化列表
     */
    @Override
    public void initCityListBean(List<CityListBean> cityList, List<CityListBean> cityListAll) {
        // 记录所有数据
        mCityListAll.addAll(cityListAll);
        // Adapter
        mAdapter = new CityAdapter(cityList);
        // Both adapters share this activity as their click listener, and onItemClick tells them
        // apart by adapter type.
        mAdapter.setOnItemClickListener(this);
        // Manager
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(mManager);
        mRecycler.setHasFixedSize(true);
        // Add Section Decoration
        mRecycler.addItemDecoration(new SectionItemDecoration(this, cityList), 0);
        // Add Divider Decoration
        mRecycler.addItemDecoration(new DividerItemDecoration(this), 1);
        // Set Adapter
        mRecycler.setAdapter(mAdapter);
        // scrollToSection scrolls only through this manager. Without it, touches on the index bar
        // find their section but never move the list.
        mAdapter.setLayoutManager(mManager);
        // Search
        mAdapterSearch = new CitySearchAdapter();
        mAdapterSearch.setOnItemClickListener(this);
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerSearch.setAdapter(mAdapterSearch);
        // 显示数据
        mAdapterSearch.setNewData(cityList);
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Called as the finger moves over the index bar. The adapter matches only the first
        // character of index against each item's section.
        mAdapter.scrollToSection(index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityListBean cityListBean = (CityListBean) adapter.getItem(position);
        // A row whose lat and lng are both 0 cannot be picked. The click is ignored and the screen
        // stays open.
        if (cityListBean.lat == 0 && cityListBean.lng == 0) {
            return;
        }
        // The keyboard is hidden before finishing, because a search result may be clicked while it
        // is still up.
        InputMethodUtil.hideSoftInputMethod(this);
        // 返回数据
        Intent intent = new Intent();
        intent.putExtra("lat", cityListBean.lat);
        intent.putExtra("lng", cityListBean.lng);
        // A search row returns area when it is set and city otherwise. For example, a row with an
        // empty area and city set returns the city name.
        if (adapter instanceof CitySearchAdapter) {
            // 搜索的适配器
            if (TextUtils.isEmpty(cityListBean.area)) {
                // 选择了某个城市
                intent.putExtra("name", cityListBean.city);
            } else {
                // 选择了区县
                intent.putExtra("name", cityListBean.area);
            }
        } else {
            // In the main list, itemType 1 returns area and itemType 3 returns city. Any other
            // type returns only lat and lng, with no name.
            switch (cityListBean.itemType) {
                case 1:
                    // 选择了section里的区县名称
                    intent.putExtra("name", cityListBean.area);
                    break;
                case 3:
                    // 选择了城市
                    intent.putExtra("name", cityListBean.city);
                    break;
                default:
                    break;
            }
        }
        // The caller reads lat, lng and, when set, name from this intent.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString();
        // Text typed before the presenter has delivered the list finds no search adapter, so that
        // query is dropped.
        if (mAdapterSearch == null) {
            return;
        }
        // An empty query shows the main list and hides the search list. Any text does the reverse.
        mFlContent.setVisibility(TextUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
        mRecyclerSearch.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
        // 搜索获取
        mPresenter.getSearchCity(query, mCityListAll);
    }

    @Override
    public void initSearchCity(List<CityListBean> cityListBeans) {
        // Replaces the search rows with the presenter's matches for the latest query.
        mAdapterSearch.setNewData(cityListBeans);
    }

    @Override
    public void clearClick() {
        // Shows the main list again without clearing the rows held by the search adapter.
        mFlContent.setVisibility(View.VISIBLE);
        mRecyclerSearch.setVisibility(View.GONE);
    }
}
