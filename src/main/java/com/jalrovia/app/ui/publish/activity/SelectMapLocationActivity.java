/*
 * Lets the user pick a place on a map, either by dragging the map, typing a keyword or tapping a
 * row in a list of nearby places, and then returns the chosen place. Device location fixes fill
 * the current coordinates and, through reverse geocoding, the city code, and camera moves set the
 * search centre. Both of these feed onLoad, which asks the presenter for a page of places. The
 * static callback chooses how the result leaves: it goes to the callback and the activity closes,
 * or it is set as the activity result. The flag mIsMoveCenter marks camera moves made by code, so
 * that they do not reload the list.
 */
package com.jalrovia.app.ui.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.activity.BaseLoadMoreActivity;
import com.base.adapter.BaseLoadAdapter;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.publish.adapter.SelectMapLocationAdapter;
import com.jalrovia.app.ui.publish.bean.SelectMapLocationBean;
import com.jalrovia.app.ui.publish.contract.SelectMapLocationContract;
import com.jalrovia.app.ui.publish.presenter.SelectMapLocationPresenter;
import com.tencent.qcloud.tuicore.location.LocationProvider;

/**
 * 地图选择位置
 */
public class SelectMapLocationActivity extends BaseLoadMoreActivity<SelectMapLocationPresenter>
        implements SelectMapLocationContract.View, AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener,
        SearchView.SearchListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_map_center)
    ImageView mIvMapCenter;
    @BindView(R.id.view_title)
    View mViewTitle;
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    /**
     * Created and set up once in initData. A null value means the map has not been set up yet.
     */
    private AMap mAMap;
    private String mCityCode;
    /**
     * Last device fix from onMyLocationChange. Stays 0 until the first fix arrives.
     */
    private double mCurrentLatitude;
    private double mCurrentLongitude;
    /**
     * Centre for the place search, taken from the camera target. An empty keyword resets it to the
     * device fix.
     */
    private double mLatitude;
    private double mLongitude;

    private MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;

    /**
     * Starts as true, so the first camera-finish event is skipped and does not trigger a reload.
     */
    private boolean mIsMoveCenter = true;// 是否是代码移动地图
    private String mKeyWords;// 关键字
    private boolean mIsInput = false;// 是否是输入字符

    private SelectMapLocationAdapter mAdapter;

    /**
     * Static so that startActivity can hand it over before an instance exists. It is cleared in
     * onDestroy, and whether it is null decides the button label and how the result is delivered.
     */
    private static LocationProvider.Callback mCallback;

    public static void startActivity(Context context, LocationProvider.Callback callback) {
        mCallback = callback;
        Intent intent = new Intent(context, SelectMapLocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs its lifecycle calls forwarded. This one relies on super.onCreate
        // having already bound mMapView.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(mViewTitle)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_map_location;
    }

    @Override
    protected SelectMapLocationPresenter createPresenter() {
        return new SelectMapLocationPresenter();
    }

    @Override
    protected void initData() {
        // With a callback the button reads as send, otherwise as confirm, matching the two
        // branches of sendClick.
        mTvOk.setText(mCallback != null ? "发送" : "确定");
        // 初始化
        mPresenter.initProgress(mPbProgress, getRecyclerView());
        //设置搜索属性
        mQuery.setHint("搜索地点");
        mQuery.setSearchCenter();
        mQuery.setSearchListener(this);
        //初始化地图控制器对象
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            setUpMap();
        }
        //监听定位与地图移动
        mAMap.setOnMyLocationChangeListener(this);
        mAMap.setOnCameraChangeListener(this);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Keeps a reference to the adapter because sendClick and onItemClick read and change its
        // data directly.
        mAdapter = new SelectMapLocationAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

////////////////////////////////////////////////////////////////////////////////
/////////
/////////////////////////////      触发事件
/////////
////////////////////////////////////////////////////////////////////////////////


    @Override
    public void afterTextChanged(Editable s) {
        // Marks the search as typed input and passes that to the presenter. moveMap clears the
        // flag again.
        mIsInput = true;
        mKeyWords = s.toString().trim();
        if (TextUtils.isEmpty(mKeyWords)) {//如果搜索框为空，视为搜索当前定位
            mLatitude = mCurrentLatitude;
            mLongitude = mCurrentLongitude;
        }
        // Restarts paging from the first page. onLoad then uses the updated keyword and centre.
        initLoadData();
    }

    @Override
    protected void onLoad(int currentPage) {
        // Every page request sends the current keyword, city code, search centre and input flag. A
        // city code that is still null means no reverse geocode has succeeded yet.
        mPresenter.getPoiSearch(this, currentPage, mKeyWords, mCityCode, mLatitude, mLongitude, mIsInput);
    }

    ////////////////////////////////////////////////////////////////////////////////
///////////
///////////////////////////////   地图初始化
///////////
////////////////////////////////////////////////////////////////////////////////
    private void setUpMap() {
        // Zoom level 17 is the same level used by moveMap and locationClick, so the scale stays
        // the same across moves.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        // Alpha 0 makes the accuracy circle invisible, so only the custom location icon is drawn.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_mine_current_location));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);// 启动显示定位蓝点
        mUiSettings.setLogoPosition(2);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false); //隐藏系统的定位按钮
    }

    ////////////////////////////////////////////////////////////////////////////////
///////////
///////////////////////////////   地图监听
///////////
////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onMyLocationChange(Location location) {
        // A null fix is ignored, which keeps the previous coordinates.
        if (location == null) {
            return;
        }
        mCurrentLatitude = location.getLatitude();
        mCurrentLongitude = location.getLongitude();

        try {
            // Every fix starts a new asynchronous reverse geocode with a 200 radius. The result
            // only sets mCityCode, and an empty result keeps the previous code.
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    mCityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(mCurrentLatitude, mCurrentLongitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);

        } catch (AMapException e) {
            // A failed query is only logged, so mCityCode stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //缩放、移动地图
        mLatitude = cameraPosition.target.latitude;
        mLongitude = cameraPosition.target.longitude;

        // Example: tapping a list item calls moveMap, which sets the flag. The camera-finish that
        // follows clears the flag without a reload. A later drag by the user reaches the else
        // branch and reloads.
        if (mIsMoveCenter) {//如果是代码移动地图，不重新加载数据
            mIsMoveCenter = false;
        } else {
            // A drag drops any typed keyword, so the list shows places around the new centre.
            mKeyWords = "";
            initLoadData();
        }
    }

////////////////////////////////////////////////////////////////////////////////
//////////
//////////////////////////////   点击事件
//////////
/////////////////////////////////////////////////////////////////////////////////


    /**
     * 返回与确定点击
     */
    @OnClick({R.id.tv_back, R.id.tv_ok})
    void sendClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ok:
                // Takes the first item marked as selected. If no row is selected, the tap does
                // nothing.
                SelectMapLocationBean selectBean = null;
                for (SelectMapLocationBean bean : mAdapter.getData()) {
                    if (bean.isSelect) {
                        selectBean = bean;
                        break;
                    }
                }
                if (selectBean == null) {
                    return;
                }
                PoiItem poiItem = selectBean.poiItem;
                if (mCallback != null) {
                    sendLocation(poiItem);
                } else {
                    Intent intent = new Intent();
                    // The address is province, city, district and snippet joined with no
                    // separators. The same order is used in sendLocation.
                    String addr = poiItem.getProvinceName() + poiItem.getCityName()
                            + poiItem.getAdName() + poiItem.getSnippet();
                    intent.putExtra("name", addr);
                    intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude());
                    intent.putExtra("lng", poiItem.getLatLonPoint().getLongitude());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    private void sendLocation(PoiItem poiItem) {
        String province = poiItem.getProvinceName();
        String city = poiItem.getCityName();
        String area = poiItem.getAdName();
        String street = poiItem.getSnippet();
        // Unlike the result branch, this one also passes the place title separately from the
        // joined address.
        mCallback.onSuccess(
                poiItem.getLatLonPoint().getLatitude(),
                poiItem.getLatLonPoint().getLongitude(),
                poiItem.getTitle(),
                province + city + area + street
        );
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the callback is cleared and before super.onDestroy runs.
        mMapView.onDestroy();
        if (mCallback != null) {
            mCallback = null;
        }
        super.onDestroy();
    }

////////////////////////////////////////////////////////////////////////////////
////////
///////////////////////////////    响应交互
////////
////////////////////////////////////////////////////////////////////////////////

    @Override
    public void moveMap(LatLng latLng) {
        mIsInput = false;
        // Both flags are reset for moves made by code, so the camera-finish that follows does not
        // reload the list or count as typed input.
        mIsMoveCenter = true; //必须在地图移动之前设为true，移动结束后才不会重新加载
        //地图移动
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
        mAMap.moveCamera(cameraUpdate);
    }

    /**
     * 列表点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears only the first selected row it finds, which relies on at most one row being
        // selected at a time.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            SelectMapLocationBean item = mAdapter.getItem(i);
            if (item.isSelect) {
                item.isSelect = false;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
        SelectMapLocationBean item = (SelectMapLocationBean) adapter.getItem(position);
        item.isSelect = true;
        adapter.notifyItemChanged(position);
        // Centres the map on the chosen place through moveMap, so the list is not reloaded and the
        // selection stays visible.
        moveMap(new LatLng(
                item.poiItem.getLatLonPoint().getLatitude(),
                item.poiItem.getLatLonPoint().getLongitude()
        ));
    }

    /**
     * 点击定位中心
     */
    @OnClick(R.id.fk_current_location)
    void locationClick() {
        // mIsMoveCenter is left unchanged here, so the camera-finish after this move reloads the
        // list around the device location. If the camera target does not change, no reload may
        // happen at all.
        mKeyWords = "";
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(mCurrentLatitude, mCurrentLongitude), 17);
        mAMap.moveCamera(cameraUpdate);
    }

}
