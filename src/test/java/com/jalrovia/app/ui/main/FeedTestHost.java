package com.jalrovia.app.ui.main;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.base.activity.BaseActivity;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.fragment.MainFragment;
import com.jalrovia.app.ui.main.fragment.TikTokFragment;
import com.jalrovia.app.util.helper.VideoClickHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: the home feed fragment alone in a base activity; and the phone's position.
 */
public class FeedTestHost extends BaseActivity {

    /** Feed type to host alone (extra "type"); without it the whole home feed. */
    MainFragment mMainFragment;
    TikTokFragment mFeed;

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        // the phone plays any video it is given (10 s long)
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // MainActivity's part: the feed reports taps and strip scrolls to it
        VideoClickHelper.setVideoClickListener(new VideoClickHelper.VideoClickListener() {
            @Override
            public void onVideoClick(boolean isShow) {
            }

            @Override
            public void onTitleRecyclerScroll(boolean isTop) {
            }
        });
        if (getIntent().hasExtra("type")) {
            mFeed = TikTokFragment.newInstance(getIntent().getIntExtra("type", 2));
            // shown at once, as a visible pager page is
            startFragment(mFeed);
        } else {
            mMainFragment = new MainFragment();
            replaceFragment(mMainFragment);
        }
    }

    /** The item view of the feed's current video. */
    static android.view.View currentItem(Fragment feed) {
        ViewPager2 pager = feed.getView().findViewById(R.id.vp2);
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        return inner.getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    /** Grants location and puts the phone at lat/lng. */
    public static void placePhone(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Number of videos a feed page holds. */
    static int count(Fragment feed) {
        if (feed.getView() == null) {
            return -1;
        }
        ViewPager2 pager = feed.getView().findViewById(R.id.vp2);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }
}
