/*
 * Exercises one feed video end to end against the shared test server. A certified poster
 * publishes, at the same spot in Urumqi, an order with a long title and a merchant service. A
 * second user then takes over the app, and the phone is placed beside both items. A FeedTestHost
 * shows the recommend feed (type 2) alone. The test taps each control on the current item and
 * checks the result through server state, the next started intent, TUICore's last request, the
 * clipboard or the latest popup window. Separate hosts open the follow feed (type 5) and the
 * merchant feed (type -1).
 */
package com.jalrovia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.mine.activity.MineInfoActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantBuyActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.publish.activity.MapLocationActivity;
import com.tencent.qcloud.tuicore.TUICore;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Actions on a video of the feed: profile, follow/unfollow, collect/uncollect, chat, accept,
 * buy a merchant service, "more", location and navigation; and the follow feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TikTokFragmentTest {

    @After
    public void removePosted() throws Exception {
        // Takes both the order and the service off the server, so later tests near this spot find
        // neither.
        FeedBackend.removePosted();
    }

    @Test
    public void videoActions() throws Exception {
        FeedBackend.resetClickDebounce();
        UserInfoBean poster = FeedBackend.login("13800000301");
        FeedBackend.certifyMerchant(poster);
        // The title is long enough that two laid-out lines cannot hold it, which brings in the
        // expand suffix checked below.
        String theme = "家电清洗，空调、冰箱、洗衣机、油烟机、热水器上门深度清洗，拆洗消毒，工具自带，当天上门，不满意可重新清洗，价格透明无隐形收费";
        String orderId = FeedBackend.publish(poster, theme, "lifeService", 43.83, 87.62, false);
        // Publishing this service depends on the merchant certification done above.
        FeedBackend.publish(poster, "空调维修服务", "lifeService", 43.83, 87.62, true);
        UserInfoBean me = FeedBackend.loginApp("13800000302");
        // Urumqi, where no other test posts
        FeedTestHost.placePhone(43.826, 87.617);

        FeedTestHost host = Robolectric.buildActivity(FeedTestHost.class, new Intent().putExtra("type", 2)).setup().get();
        // The count of 1 shows the recommend feed lists only the order, not the service. The item
        // view must also exist in the pager's RecyclerView before its children are used.
        FeedBackend.waitFor(() -> FeedTestHost.count(host.mFeed) == 1 && FeedTestHost.currentItem(host.mFeed) != null);
        View item = FeedTestHost.currentItem(host.mFeed);

        // the long title is cut to two lines once laid out, and a tap opens it
        TextView title = item.findViewById(R.id.tv_title);
        FeedBackend.waitFor(() -> title.getText().toString().endsWith("展开"));
        title.performClick();
        // When expanded, the full theme is followed by a space and the collapse suffix.
        assertEquals(theme + " 收起", title.getText().toString());

        // profile
        item.findViewById(R.id.iv_header).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(MineInfoActivity.class.getName(), profile.getComponent().getClassName());

        // follow: the server keeps it, the follow feed (type 5) then lists the poster's videos (order and service)
        item.findViewById(R.id.btn_follow).performClick();
        // Each poll fetches the follow list from the server again, so the wait ends once the
        // follow has been stored.
        FeedBackend.waitFor(() -> FeedBackend.following(me) == 1);
        FeedTestHost follows = Robolectric.buildActivity(FeedTestHost.class, new Intent().putExtra("type", 5)).setup().get();
        // Two items: the follow feed lists both the order and the service of the followed poster.
        FeedBackend.waitFor(() -> FeedTestHost.count(follows.mFeed) == 2);
        // unfollow (as the profile does) reaches the feed through the event
        FeedBackend.delete("system/userFollowInfo/deleteFollow/" + poster.userNumber, me.accessToken);
        EventBus.getDefault().post(new EventBean(13, poster.userNumber));
        // The button is read through a fresh currentItem lookup, since the event may rebind the
        // item view.
        FeedBackend.waitFor(() -> FeedTestHost.currentItem(host.mFeed).findViewById(R.id.btn_follow).getVisibility() == View.VISIBLE);

        // collect, then uncollect
        item.findViewById(R.id.iv_collect).performClick();
        // Both the server count and the icon resource must change before the wait ends, so the
        // second tap does not hit a stale item.
        FeedBackend.waitFor(() -> FeedBackend.collected(me) == 1 && collectIcon(host) == R.mipmap.ic_tiktok_collect_on);
        // The uncollect tap goes to a fresh lookup of the item, which may have been rebound after
        // the collect.
        FeedTestHost.currentItem(host.mFeed).findViewById(R.id.iv_collect).performClick();
        FeedBackend.waitFor(() -> FeedBackend.collected(me) == 0);

        // chat: the chat kit receives the request
        item.findViewById(R.id.iv_talk).performClick();
        // getLastActivityName and getLastParam read back the latest request made to TUICore.
        assertEquals("TUIC2CChatActivity", TUICore.getLastActivityName());
        Bundle chat = TUICore.getLastParam();
        assertEquals(poster.userNumber, chat.getString("chatId"));
        assertEquals(orderId, chat.getString("orderId"));

        // accept an order
        item.findViewById(R.id.tv_accept).performClick();
        Intent accept = shadowOf(host).getNextStartedActivity();
        assertEquals(MineOrderDetailActivity.class.getName(), accept.getComponent().getClassName());
        assertEquals(orderId, accept.getStringExtra("id"));
        // The type is an int extra, and the default of 0 makes a missing extra fail the assert.
        assertEquals(2, accept.getIntExtra("type", 0));

        // "more": report and copy
        item.findViewById(R.id.iv_more).performClick();
        // The popup shows only after the main looper runs, so the test polls for the report entry.
        FeedBackend.waitFor(() -> popupView(R.id.tv_report) != null);
        popupView(R.id.tv_report).performClick();
        Intent report = shadowOf(host).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(orderId, report.getStringExtra("id"));
        // Waits for the first popup to close before the second tap, so popupView does not return a
        // view from the old window.
        FeedBackend.waitFor(() -> popupView(R.id.tv_report) == null);
        item.findViewById(R.id.iv_more).performClick();
        FeedBackend.waitFor(() -> popupView(R.id.tv_copy) != null);
        popupView(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the start of the theme is checked, not the exact form of the copied text.
        assertTrue(copied.contains("家电清洗"));

        // location: the map screen, then a navigation app
        item.findViewById(R.id.ll_location).performClick();
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // The package is registered with the shadow package manager before the map screen is
        // built, so the screen sees it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        MapLocationActivity mapScreen = Robolectric.buildActivity(MapLocationActivity.class, map).setup().get();
        mapScreen.findViewById(R.id.iv_navigation).performClick();
        FeedBackend.waitFor(() -> popupView(R.id.tv_gd) != null);
        popupView(R.id.tv_gd).performClick();
        Intent navigation = shadowOf(mapScreen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // dlat is the order's published latitude, 43.83, not the phone's 43.826.
        assertEquals("43.83", navigation.getData().getQueryParameter("dlat"));

        // buy a merchant service (merchant feed)
        FeedTestHost merchants = Robolectric.buildActivity(FeedTestHost.class, new Intent().putExtra("type", -1)).setup().get();
        FeedBackend.waitFor(() -> FeedTestHost.count(merchants.mFeed) == 1 && FeedTestHost.currentItem(merchants.mFeed) != null);
        FeedTestHost.currentItem(merchants.mFeed).findViewById(R.id.tv_accept).performClick();
        // On a merchant service the accept button starts the buy screen instead of the order
        // detail.
        assertEquals(MineMerchantBuyActivity.class.getName(), shadowOf(merchants).getNextStartedActivity().getComponent().getClassName());
    }

    /** The resource the current video's collect icon shows. */
    private static int collectIcon(FeedTestHost host) {
        android.widget.ImageView icon = FeedTestHost.currentItem(host.mFeed).findViewById(R.id.iv_collect);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with the mipmap id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** A view in the latest shown popup window. */
    private static View popupView(int id) {
        // The application shadow returns the latest popup window, whichever screen opened it.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup has shown, the latest one has closed or it has no content
        // yet. Callers poll on this inside waitFor.
        if (popup == null || !popup.isShowing() || popup.getContentView() == null) {
            return null;
        }
        return popup.getContentView().findViewById(id);
    }
}
