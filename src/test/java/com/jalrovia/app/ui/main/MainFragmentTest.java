package com.jalrovia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.bean.UserInfoBean;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.fragment.TikTokFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The home feed's four tabs list what the server holds for each; pull-to-refresh reloads; the
 * industry strip filters.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @After
    public void removePosted() throws Exception {
        FeedBackend.removePosted();
    }

    @Test
    public void tabsListServerOrdersRefreshAndFilter() throws Exception {
        FeedBackend.resetClickDebounce();
        UserInfoBean poster = FeedBackend.login("13800000201");
        FeedBackend.certifyMerchant(poster);
        // near the phone (Lhasa, where no other test posts): a catering and an education order; far away (Yinchuan): one more
        FeedBackend.publish(poster, "饭店招聘帮厨", "catering", 29.65, 91.14, false);
        FeedBackend.publish(poster, "小学数学家教", "education", 29.66, 91.15, false);
        FeedBackend.publish(poster, "银川代排队", "lifeService", 38.49, 106.23, false);
        FeedBackend.publish(poster, "专业保洁服务", "lifeService", 29.65, 91.13, true);
        FeedBackend.loginApp("13800000202");
        FeedTestHost.placePhone(29.645, 91.141);

        FeedTestHost host = Robolectric.buildActivity(FeedTestHost.class).setup().get();
        FeedBackend.waitFor(() -> host.mMainFragment.getView() != null);
        ViewPager pager = host.mMainFragment.getView().findViewById(R.id.video_view_pager);
        List<Fragment> feeds = host.mMainFragment.getChildFragmentManager().getFragments();
        // recommend (shown first): the orders near the phone
        Fragment recommend = feed(feeds, 2);
        FeedBackend.waitFor(() -> FeedTestHost.count(recommend) == 2);

        // region: the same place; choosing Yinchuan in the city picker lists Yinchuan's order
        pager.setCurrentItem(0);
        Fragment region = feed(feeds, 0);
        FeedBackend.waitFor(() -> FeedTestHost.count(region) == 2);
        Intent city = new Intent().putExtra("name", "银川市").putExtra("lat", 38.487).putExtra("lng", 106.231);
        host.mMainFragment.onActivityResult(1, Activity.RESULT_OK, city);
        FeedBackend.waitFor(() -> FeedTestHost.count(region) == 1);

        // merchant: the merchant services
        pager.setCurrentItem(2);
        Fragment merchant = feed(feeds, -1);
        FeedBackend.waitFor(() -> FeedTestHost.count(merchant) == 1);

        // industry: all nearby orders, then the strip's "教育培训" keeps only that one
        pager.setCurrentItem(1);
        Fragment industry = feed(feeds, 1);
        FeedBackend.waitFor(() -> FeedTestHost.count(industry) == 2);
        RecyclerView strip = industry.getView().findViewById(R.id.recycler);
        FeedBackend.waitFor(() -> findTitle(strip, "教育培训") != null);
        findTitle(strip, "教育培训").performClick();
        FeedBackend.waitFor(() -> FeedTestHost.count(industry) == 1);

        // pull-to-refresh on recommend picks up a new order
        pager.setCurrentItem(3);
        FeedBackend.publish(poster, "宠物上门喂养", "lifeService", 29.64, 91.12, false);
        host.mMainFragment.refresh(200);
        FeedBackend.waitFor(() -> FeedTestHost.count(recommend) == 3);
    }

    private static Fragment feed(List<Fragment> feeds, int type) {
        for (Fragment f : feeds) {
            if (f instanceof TikTokFragment && f.getArguments().getInt("type") == type) {
                return f;
            }
        }
        throw new AssertionError("no feed " + type);
    }

    private static View findTitle(RecyclerView strip, String text) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View item = strip.getChildAt(i);
            TextView title = item.findViewById(R.id.tv_title);
            if (title != null && text.contentEquals(title.getText())) {
                return item;
            }
        }
        strip.scrollBy(200, 0);
        return null;
    }
}
