/*
 * Shows one target location on an AMap 2D map with a fixed marker and draws the device's own
 * position with a custom icon; the target coordinates and name arrive through the Intent extras
 * that startActivity writes. Each location callback stores the current fix and fills the title and
 * content views from the address name plus the straight-line distance to the target, then
 * recentres on the target a second later until the current fix has been chosen. Two buttons recentre on the current fix or open a
 * navigation popup, and the MapView follows the activity lifecycle.
 */
package com.jalrovia.app.ui.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.base.activity.BaseActivity;
import com.base.util.HandlerUtil;
import com.base.util.MathUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.publish.pop.MapLocationPop;

import java.util.List;

/**
 * 地址查看
 */

public class MapLocationActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {
    /**
     * 当前定位纬度
     */
    private double mCurrentLatitude;

    /**
     * 当前定位经度
     */
    private double mCurrentLongitude;

    /**
     * 中心点纬度
     */
    private double mLatitude;

    /**
     * 中心点经度
     */
    private double mLongitude;

    /**
     * 地址名称
     */
    private String mAddress;

    @BindView(R.id.map_view)
    MapView mMapView;

    private AMap mAMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private MapLocationPop mMapLocationPop;

    private boolean mShowCurrentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its own onCreate with the saved state before the map is used.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void init() {
        // The null check makes marker and map setup run only once, while the location listener is
        // registered on every init call; setMarker runs before setUpMap, so the marker exists
        // before location display is switched on.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();//实例化UiSettings类对象
            setMarker();
            setUpMap();
        }
        mAMap.setOnMyLocationChangeListener(this);
    }

    private void setUpMap() {
        mUiSettings.setLogoPosition(2);//设置logo位置
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false);//定位按钮
        //自定义定位点样式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//精度圈边框
        myLocationStyle.myLocationType(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//精度圈填充色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mine_current_location));
        mAMap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location starts the fixes that arrive in onMyLocationChange.
        mAMap.setMyLocationEnabled(true);
    }

    private void setMarker() {
        if (mAMap == null) {
            return;
        }
        // mCurrentLatitude and mCurrentLongitude are only set in onMyLocationChange, which init
        // registers after this runs, so on the first pass a missing extra falls back to 0.0.
        mLatitude = getIntent().getDoubleExtra("lat", mCurrentLatitude);
        mLongitude = getIntent().getDoubleExtra("lng", mCurrentLongitude);
        mAddress = getIntent().getStringExtra("name");
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_center_location);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor).position(latLng).draggable(false);
        mAMap.addMarker(options);
        if (TextUtils.isEmpty(mAddress)) {
        }
    }

    /**
     * 当前定位回调
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location == null) {
            return;
        }
        mCurrentLatitude = location.getLatitude();
        mCurrentLongitude = location.getLongitude();
        // The first entry of the split address becomes the title. The content shows the second
        // entry when there is one, otherwise the first again, followed by the distance in
        // full-width brackets.
        List<String> address = UIUtil.getString2List(mAddress);
        mTvTitle.setText(address.get(0));
        StringBuilder builder = new StringBuilder();
        if (address.size() > 1) {
            builder.append(address.get(1));
        } else {
            builder.append(address.get(0));
        }
        builder.append("（").append(getDistance(
                new LatLng(mCurrentLatitude, mCurrentLongitude),
                new LatLng(mLatitude, mLongitude))).append("）");
        mTvContent.setText(builder.toString());
        // Every location update schedules a move back to the target at zoom 17 one second later,
        // which is skipped once locationClick has moved to the current fix; the mAMap
        // check guards the delayed run.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAMap != null && !mShowCurrentLocation) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 17);
                    mAMap.moveCamera(cameraUpdate);
                }
            }
        }, 1000);
    }

    @OnClick(R.id.fk_current_location)
    void locationClick() {
        // Before the first location callback the current coordinates are still 0.0, so the camera
        // would move to 0,0.
        mShowCurrentLocation = true;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLatitude, mCurrentLongitude), 17);
        mAMap.moveCamera(cameraUpdate);
    }

    @OnClick(R.id.iv_navigation)
    void navigationClick() {
        List<String> address = UIUtil.getString2List(mAddress);
        // The popup is built once with the target coordinates and the first address entry, then
        // reused on later clicks, so it keeps those values.
        if (mMapLocationPop == null) {
            mMapLocationPop = new MapLocationPop(this, mLatitude, mLongitude, address.get(0));
        }
        mMapLocationPop.showPopupWindow();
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
        // The MapView is destroyed before super.onDestroy runs.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 计算两点间距离，小于1000米时以m为单位，否则以km为单位
     */
    private String getDistance(LatLng startPoint, LatLng endPoint) {
        if (startPoint == null || endPoint == null) {
            return "";
        }
        // The distance is truncated to whole metres: 999.7 becomes 999 and shows as ≤999m, while
        // 2345 takes the km branch as MathUtil.div(2345, 1000D, 2) followed by km.
        int length = (int) AMapUtils.calculateLineDistance(startPoint, endPoint);
        if (length < 1000) {
            return "≤" + length + "m";
        } else {
            return "≤"+ MathUtil.div(length,1000D,2) + "km";
        }
    }

    /**
     * The extra keys lat, lng and name must match the keys that setMarker reads.
     */
    public static void startActivity(Context context, double lat, double lng, String name) {
        Intent intent = new Intent(context, MapLocationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
