/*
 * Exercises the app's answers to chat events by calling the session listener the Application
 * registers. After each call, the tests check which screen it started and with which extras. setUp
 * starts the test server, logs in one user and opens a host activity to launch from, then clears
 * the record of started screens. Order, location and profile events map to their detail screens,
 * and being kicked offline maps to the logout dialog. The chat title pop maps to the profile,
 * report and blacklist actions.
 */
package com.jalrovia.app.util.helper;

import static com.jalrovia.app.StartSupport.clearStarted;
import static com.jalrovia.app.StartSupport.idle;
import static com.jalrovia.app.StartSupport.open;
import static com.jalrovia.app.StartSupport.started;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.base.activity.LogOutDialog;
import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.base.util.event.BaseAppImpl;
import com.jalrovia.app.base.activity.OrderNewsDialog;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.mine.MineUserTestSupport;
import com.jalrovia.app.ui.mine.activity.MineInfoActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;
import com.jalrovia.app.ui.publish.activity.MapLocationActivity;
import com.jalrovia.app.ui.publish.activity.SelectMapLocationActivity;
import com.jalrovia.app.util.NotificationMsgUtils;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.session.TUIChatEventListener;
import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.pop.TUIChatTitleMorePop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.TestServer;

/**
 * The chat's events as the app answers them, from the listener the Application registers.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {

    private Activity mActivity;
    private UserInfoBean mUser;
    /**
     * Fetched from TUIChatImpl after login, so the tests drive the listener the app itself
     * installed.
     */
    private TUIChatEventListener mChat;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        mUser = login();
        mActivity = open(MineUserTestSupport.HostActivity.class, new Intent());
        mChat = TUIChatImpl.getSessionListener();
        // A static flag, set on every run so its value does not depend on earlier tests.
        NotificationMsgUtils.isShowDialog = true;
        // Cleared last, after the host activity has been opened.
        clearStarted();
    }

    @Test
    public void chatStartsAsTheChatScreen() {
        // startP2PSession goes to TUICore's chat screen with chatType 1 and the ids passed in.
        SessionHelper.startP2PSession(mActivity, "10000009", "小王", "http://127.0.0.1/a.png", "o1", "1");
        assertEquals("TUIC2CChatActivity", TUICore.getLastActivityName());
        assertEquals(1, TUICore.getLastParam().getInt("chatType"));
        assertEquals("10000009", TUICore.getLastParam().getString("chatId"));
        assertEquals("o1", TUICore.getLastParam().getString("orderId"));
        assertEquals("1", TUICore.getLastParam().getString("orderType"));
    }

    @Test
    public void locationAndProfileEventsOpenTheirScreens() {
        // Sending a location opens the place picker. Navigation passes latitude, longitude and
        // name on as the lat, lng and name extras.
        mChat.onSendLocation(mActivity, null);
        assertNotNull(started(SelectMapLocationActivity.class));
        mChat.onGoMapNavigation(mActivity, 30.25, 120.16, "人民路1号");
        Intent map = started(MapLocationActivity.class);
        assertEquals(30.25, map.getDoubleExtra("lat", 0), 0);
        assertEquals(120.16, map.getDoubleExtra("lng", 0), 0);
        assertEquals("人民路1号", map.getStringExtra("name"));
        mChat.onMineInfoClicker(mActivity, "10000009");
        // Tapping a profile opens the info screen with the user number as id.
        assertEquals("10000009", started(MineInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void orderEventsOpenOrders() {
        // The order type arrives as the string "2" and is passed on as the int extra 2.
        mChat.onShowOrderDialog("o3", "2", "您有新的订单");
        Intent dialog = started(OrderNewsDialog.class);
        assertEquals("o3", dialog.getStringExtra("id"));
        assertEquals(2, dialog.getIntExtra("type", 0));
        assertEquals("您有新的订单", dialog.getStringExtra("name"));

        // the order card: the customer is shown the order as type 3, the other side as type 2
        mChat.onOrderClicker(mActivity, "o4", mUser.userNumber, "mch");
        assertEquals(3, started(MineMerchantOrderDetailActivity.class).getIntExtra("type", 0));
        // A partner number other than mUser's, with an empty kind, leads to the plain order detail
        // as type 2.
        mChat.onOrderClicker(mActivity, "o4", "10000009", "");
        Intent order = started(MineOrderDetailActivity.class);
        assertEquals("o4", order.getStringExtra("id"));
        assertEquals(2, order.getIntExtra("type", 0));

        // the push card carries the order in its content
        mChat.onPushCustomClicker(mActivity, "10000009", "{\"orderId\":\"o5\",\"blag\":1}");
        order = started(MineOrderDetailActivity.class);
        assertEquals("o5", order.getStringExtra("id"));
        // Here the content's blag of 1 goes out as type 1.
        assertEquals(1, order.getIntExtra("type", 0));

        // the video's order from a share code
        TikTokBean bean = new TikTokBean();
        // An empty TikTokBean is enough: the video screen opens with isNeedAccept true and a
        // one-item list.
        BaseAppImpl.getSessionListener().onStartOrderDetail(mActivity, bean);
        Intent video = started(MineVideoActivity.class);
        assertTrue(video.getBooleanExtra("isNeedAccept", false));
        assertEquals(1, video.<TikTokBean>getParcelableArrayListExtra("bean").size());
    }

    @Test
    public void kickedOfflineShowsLogoutDialog() {
        // Being kicked offline both shows the logout dialog and clears the stored login.
        mChat.onKickedOffline();
        Intent dialog = started(LogOutDialog.class);
        assertEquals("登录失败，请重新登录", dialog.getStringExtra("content"));
        assertFalse(SPUtils.getInstance().isLogin());
    }

    @Test
    public void titleMorePopOpensHomeReportAndBlock() throws Exception {
        UserInfoBean other = login();
        // mUser is stored again after the second login, so the pop acts for mUser toward the other
        // user.
        SPUtils.getInstance().setUserInfo(mUser);
        TUIChatTitleMorePop pop = new TUIChatTitleMorePop(mActivity, other.userNumber, null);
        pop.showPopupWindow();
        // Lets the pop finish showing before its views are clicked.
        idle();
        pop.findViewById(R.id.tv_home).performClick();
        assertEquals(other.userNumber, started(MineInfoActivity.class).getStringExtra("id"));
        pop.findViewById(R.id.tv_report).performClick();
        Intent report = started(ReportActivity.class);
        assertEquals(other.userNumber, report.getStringExtra("id"));
        assertEquals(1, report.getIntExtra("type", 0));
        // Blocking asks first. Confirming closes the dialog without starting any screen.
        pop.findViewById(R.id.tv_black).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要将对方拉入黑名单吗？",
                ((TextView) confirm.findViewById(com.base.R.id.tv_dialog_content)).getText().toString());
        confirm.findViewById(com.base.R.id.tv_dialog_ok).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertNull(started(Activity.class));
        // the partner is on the user's blacklist
        waitFor(() -> call(mUser.accessToken, "POST", "system/blackInfo/queryBlackInfoPageList", "{\"current\":1,\"size\":10}")
                .toString().contains(other.userNumber));
    }
}
