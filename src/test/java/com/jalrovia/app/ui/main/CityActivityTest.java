/*
 * Tests the city picker with a fixed device position. setUp grants the location permissions, feeds
 * in a GPS fix and a reverse-geocoding answer, starts CityActivity and waits until the first list
 * item carries the located district. The tests then choose by tapping the located item, by
 * touching the side index and by searching. They read the chosen name and coordinates back from
 * the activity's result intent.
 */
package com.jalrovia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.view.SearchView;
import com.amap.api.services.core.AndroidGeocoder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.city.CityActivity;
import com.jalrovia.app.ui.main.city.adapter.CityAdapter;
import com.jalrovia.app.ui.main.city.bean.CityListBean;
import com.jalrovia.app.ui.main.city.view.SideIndexBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Locale;

/**
 * The city picker: the located district on top, a jump by pinyin index, a search, and the chosen
 * place handed back as lat/lng/name.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    private CityActivity mActivity;

    @Before
    public void setUp() {
        FeedBackend.resetClickDebounce();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's position: Hangzhou, Xihu district
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.259);
        fix.setLongitude(120.130);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix is a
        // current one.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setLatitude(30.259);
        address.setLongitude(120.130);
        // Any reverse lookup through this geocoder returns this single Xihu address, which matches
        // the fix above.
        shadowOf(AndroidGeocoder.get(app)).setFromLocation(Collections.singletonList(address));

        ActivityController<CityActivity> controller = Robolectric.buildActivity(CityActivity.class).setup();
        mActivity = controller.get();
        RecyclerView recycler = mActivity.findViewById(R.id.recycler);
        // The location is resolved asynchronously, so setUp waits until the adapter exists, rows
        // are laid out and item 0 has its area filled in.
        FeedBackend.waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() > 0
                && !android.text.TextUtils.isEmpty(((CityAdapter) recycler.getAdapter()).getItem(0).area));
    }

    @Test
    public void choosesByLocationIndexAndSearch() {
        RecyclerView recycler = mActivity.findViewById(R.id.recycler);
        CityAdapter adapter = (CityAdapter) recycler.getAdapter();
        // the located district comes first
        CityListBean located = adapter.getItem(0);
        // itemType 1 marks the located entry.
        assertEquals(1, located.itemType);
        assertEquals("西湖区", located.area);

        // index "S": the list jumps to the first city under S
        SideIndexBar bar = mActivity.findViewById(R.id.side_index_bar);
        // The bar is split into 27 equal rows. y = itemHeight * 19.5 is the middle of row 19
        // counting from 0, which is the row the assertions expect to be S.
        float itemHeight = bar.getHeight() / 27f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, itemHeight * 19.5f, 0));
        idle();
        assertEquals("S", ((TextView) mActivity.findViewById(R.id.tv_overlay)).getText().toString());
        int first = ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("S", adapter.getItem(first).getSection());
        // The first visible item is in section S and the one before it is not, so the list landed
        // on the first S entry.
        assertTrue(!"S".equals(adapter.getItem(first - 1).getSection()));

        // search by pinyin, then pick the result
        SearchView query = mActivity.findViewById(R.id.query);
        query.setText("chengdu");
        idle();
        RecyclerView results = mActivity.findViewById(R.id.recycler_search);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The list is measured and laid out by hand at 1080 by 1920 so the results list creates
        // its child views, which the click below needs.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        idle();
        Intent data = shadowOf(mActivity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        assertEquals("成都市", data.getStringExtra("name"));
        // To within 0.001, the result carries the chosen city's coordinates, not those of the
        // device fix.
        assertEquals(30.573, data.getDoubleExtra("lat", 0), 0.001);
        assertEquals(104.066, data.getDoubleExtra("lng", 0), 0.001);
    }

    @Test
    public void choosesCurrentLocation() {
        RecyclerView recycler = mActivity.findViewById(R.id.recycler);
        // Child 0 is the located item, so its result holds the district name and the fix's
        // latitude.
        recycler.getChildAt(0).performClick();
        idle();
        Intent data = shadowOf(mActivity).getResultIntent();
        assertEquals("西湖区", data.getStringExtra("name"));
        assertEquals(30.259, data.getDoubleExtra("lat", 0), 0.001);
    }

    private static void idle() {
        // Runs queued main-looper tasks without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
