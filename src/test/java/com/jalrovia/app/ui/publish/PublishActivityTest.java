package com.jalrovia.app.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.UserInfoBean;
import com.base.view.SearchView;
import com.amap.api.services.core.AndroidGeocoder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.FeedBackend;
import com.jalrovia.app.ui.main.FeedTestHost;
import com.jalrovia.app.ui.publish.activity.PublishActivity;
import com.jalrovia.app.ui.publish.activity.SelectMapLocationActivity;
import com.jalrovia.app.ui.mine.MineUserTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/**
 * Publishing: an empty required field is refused; a picked cover, text, industry, a place from
 * the map screen, a price and the urgent flag create the order (and, for a merchant, a merchant
 * service), which the feeds then list.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @After
    public void removePosted() throws Exception {
        FeedBackend.removePosted();
    }

    @Test
    public void publishesOrderAndMerchantService() throws Exception {
        FeedBackend.resetClickDebounce();
        UserInfoBean merchant = FeedBackend.login("13800000401");
        FeedBackend.certifyMerchant(merchant);
        FeedBackend.posted(merchant);
        FeedBackend.loginApp("13800000401");
        FeedTestHost.placePhone(30.259, 120.130);

        // the place the map screen finds for a keyword
        Address poi = new Address(Locale.CHINA);
        poi.setFeatureName("西湖文化广场");
        poi.setAddressLine(0, "浙江省杭州市拱墅区中山北路");
        poi.setLocality("杭州市");
        poi.setLatitude(30.277);
        poi.setLongitude(120.163);
        shadowOf(AndroidGeocoder.get(RuntimeEnvironment.getApplication())).setFromLocation(Collections.singletonList(poi));

        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // nothing filled: refused with the screen's message
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());

        fillAndSubmit(screen, "周末上门打扫卫生", false);
        FeedBackend.waitFor(screen::isFinishing);

        PublishActivity service = Robolectric.buildActivity(PublishActivity.class).setup().get();
        fillAndSubmit(service, "家庭保洁套餐", true);
        FeedBackend.waitFor(service::isFinishing);

        // the feeds list them: the order in the recommend feed, the service in the merchant feed
        assertTrue(FeedBackend.feedThemes(2).contains("周末上门打扫卫生"));
        assertTrue(FeedBackend.feedThemes(-1).contains("家庭保洁套餐"));
    }

    private static void fillAndSubmit(PublishActivity screen, String text, boolean asMerchant) throws Exception {
        // cover: a picked picture
        screen.findViewById(R.id.fl_select_pic).performClick();
        MineUserTestSupport.pickImage("cover.jpg");

        ((EditText) screen.findViewById(R.id.et_content)).setText(text);

        // industry: the first of the dictionary
        RecyclerView industries = screen.findViewById(R.id.recycler);
        FeedBackend.waitFor(() -> industries.getChildCount() > 0);
        industries.getChildAt(0).performClick();
        // no place yet, then no price yet: refused with their messages
        assertEquals("请选择位置", submit(screen));

        // location: keyword search on the map screen, first place, confirm
        screen.findViewById(R.id.tv_location).performClick();
        Intent mapIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectMapLocationActivity map = Robolectric.buildActivity(SelectMapLocationActivity.class, mapIntent).setup().get();
        ((SearchView) map.findViewById(R.id.query)).setText("西湖文化广场");
        RecyclerView places = map.findViewById(R.id.recycler);
        FeedBackend.waitFor(() -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        map.findViewById(R.id.tv_ok).performClick();
        FeedBackend.waitFor(map::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(screen).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("请输入价格", submit(screen));

        // price through the price pop
        screen.findViewById(R.id.tv_price).performClick();
        FeedBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_price) != null);
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_price)).setText("88");
        pop.findViewById(R.id.tv_confirm).performClick();

        screen.findViewById(asMerchant ? R.id.cb_merchant : R.id.cb_check).performClick();
        submit(screen);
    }

    /** Taps submit past the screen's one-second repeat guard; the message it shows. */
    private static String submit(PublishActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
