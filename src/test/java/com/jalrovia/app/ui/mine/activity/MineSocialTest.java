/*
 * Robolectric tests for the collected-video list, the fans and follows pager, and the coupon
 * picker. Each test first builds server state through MineUserTestSupport calls such as publish,
 * login and call, then starts the screen and waits on its adapter data. The test object itself
 * subscribes to the default EventBus only around the uncollect click, collecting what it receives
 * in mEvents. The helpers rows, page and follows read adapter data, a pager page's view and the
 * server's follow list.
 */
package com.jalrovia.app.ui.mine.activity;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.clickRow;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.findText;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.layout;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.ok;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.popup;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.publish;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.settle;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.base.view.SearchView;
import com.google.gson.JsonArray;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected videos, fans and follows, coupons with their rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSocialTest {

    /**
     * Filled by onEvent only while this test object is registered on the default EventBus.
     */
    private final List<EventBean> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBean bean) {
        mEvents.add(bean);
    }

    @Test
    public void collectedVideosAreListedPlayedAndUncollected() throws Exception {
        UserInfoBean poster = login();
        // The poster publishes an order priced 30, and a second login gives the user who collects
        // it. The list row later shows it as "¥30.0".
        String id = publish(poster, "家电清洗", 30);
        UserInfoBean user = login();
        ok(call(user.accessToken, "POST", "order/userFavoritesEntity/addUserFavorites", "{\"orderId\":\"" + id + "\"}"));

        MineCollectActivity activity = start(MineCollectActivity.class, new Intent());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // rows is -1 until an adapter exists, so this waits for loaded data rather than an empty
        // start.
        waitFor(() -> rows(recycler) == 1);
        // Laid out so view holders exist before findText and findViewHolderForAdapterPosition
        // search them.
        layout(activity);
        assertTrue(findText(recycler, "¥30.0") != null);

        // a tap plays the list from that video
        clickRow(findText(recycler, "¥30.0"));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineVideoActivity.class.getName(), play.getComponent().getClassName());

        // Registered in try/finally, so a failed wait still unsubscribes this object from the
        // default bus.
        EventBus.getDefault().register(this);
        try {
            click(recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect));
            waitFor(() -> rows(recycler) == 0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The first event received is the uncollect one, and its content carries the order id
        // published above.
        assertEquals(EventBean.VIDEO_COLLECT_UN, mEvents.get(0).msg);
        assertEquals(id, mEvents.get(0).content);
        // The server's favorites list is empty as well, not just the screen.
        assertEquals(0, ok(call(user.accessToken, "POST", "order/userFavoritesEntity/userFavoritesList", "{\"current\":1,\"size\":10}"))
                .getAsJsonArray("data").size());
    }

    @Test
    public void fansAreFollowedBackAndFollowsCancelled() throws Exception {
        UserInfoBean fan = login();
        UserInfoBean user = login();
        ok(call(fan.accessToken, "POST", "system/userFollowInfo/saveFollow", "{\"userNumber\":\"" + user.userNumber + "\"}"));

        MineFansActivity activity = start(MineFansActivity.class, new Intent().putExtra("type", 1).putExtra("name", user.nickName));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The "type" extra of 1 opens the pager on its second page, which page() maps to the
        // FOLLOWED list.
        assertEquals(1, pager.getCurrentItem());
        View fans = page(activity, 1);
        waitFor(() -> findText(fans, "回关") != null);
        assertTrue(findText(fans, fan.nickName) != null);
        click(findText(fans, "回关"));
        waitFor(() -> findText(fans, "相互关注") != null);
        // Following back is checked on the server: the user now follows exactly one account.
        assertEquals(1, follows(user).size());

        // the follow list shows them now; cancelling removes the row
        View follows = page(activity, 0);
        waitFor(() -> findText(follows, "取消关注") != null);
        // the search finds by nickname only
        SearchView query = follows.findViewById(R.id.query);
        query.setText("没有这个人");
        // A name that matches nobody empties the list before the real nickname is searched.
        query.onEditorAction(query, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> findText(follows, "取消关注") == null);
        query.setText(fan.nickName);
        query.onEditorAction(query, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> findText(follows, "取消关注") != null);
        click(findText(follows, "取消关注"));
        // (the search box holds the name too)
        waitFor(() -> findText(follows.findViewById(R.id.recycler), fan.nickName) == null);
        // Cancelling also removes the follow on the server.
        assertEquals(0, follows(user).size());
    }

    @Test
    public void couponsShowTheirRulesAndOneIsChosen() throws Exception {
        login();
        // The type is passed as the string "1" and the order id is empty.
        MineCouponActivity activity = start(MineCouponActivity.class, new Intent().putExtra("type", "1").putExtra("id", ""));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // only coupons for taking orders
        waitFor(() -> rows(recycler) == 1);
        layout(activity);
        assertTrue(findText(recycler, "接单立减券") != null);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.tv_rules));
        // The rules popup text is read, then its OK button closes it, leaving popup() null.
        assertEquals("使用规则：满50元可用", ((TextView) popup().findViewById(R.id.tv_rules)).getText().toString());
        click(popup().findViewById(R.id.tv_ok));
        assertTrue(popup() == null);

        click(row.findViewById(R.id.tv_use));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen coupon returns its money, 5.0, and a non-empty id in the result intent.
        assertEquals(5.0, shadowOf(activity).getResultIntent().getDoubleExtra("money", 0), 0);
        assertFalse(shadowOf(activity).getResultIntent().getStringExtra("id").isEmpty());
    }

    @Test
    public void noCouponFitsASmallOrder() throws Exception {
        UserInfoBean poster = login();
        String id = publish(poster, "小额订单", 20);
        login();
        // The order id of a 20-priced order is passed, so the list is filtered for that order.
        MineCouponActivity activity = start(MineCouponActivity.class, new Intent().putExtra("type", "1").putExtra("id", id));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Lets pending work finish before waiting for an empty list.
        settle();
        waitFor(() -> rows(recycler) == 0);
    }

    private static int rows(RecyclerView recycler) {
        // Returns -1 before an adapter is attached, otherwise the size of the BaseLoadAdapter's
        // data.
        return recycler.getAdapter() == null ? -1 : ((BaseLoadAdapter) recycler.getAdapter()).getData().size();
    }

    /**
     * Gathers every MineFansFragment, then picks the one whose "type" argument matches. Index 0
     * means "FOLLOW" and any other index "FOLLOWED". With no match it throws an AssertionError,
     * and the returned view may still be null.
     */
    private static View page(MineFansActivity activity, int index) {
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalrovia.app.ui.mine.fragment.MineFansFragment) {
                fragments.add(f);
            }
        }
        String type = index == 0 ? "FOLLOW" : "FOLLOWED";
        for (Fragment f : fragments) {
            if (type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static JsonArray follows(UserInfoBean user) throws Exception {
        // First page of 10 of the user's "FOLLOW" entries, taken from the "data" array of the
        // checked response.
        return ok(call(user.accessToken, "POST", "system/userFollowInfo/queryPageList", "{\"current\":1,\"size\":10,\"type\":\"FOLLOW\"}"))
                .getAsJsonArray("data");
    }
}
