/*
 * Tests the account-cancel flow that is reached through Settings, then About, then the cancel row.
 * With money in the wallet, tv_apply shows a refusal dialog and the page stays where it was. With
 * an empty wallet, tv_apply moves to a page asking for an SMS code. The test reads that code from
 * the server, and confirming it finishes the activity, clears the saved user and posts a single
 * LOGOUT event. The test instance subscribes to EventBus only around the confirming tap,
 * collecting event codes in mEvents. Afterwards the old access token no longer gets a normal
 * balance answer.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.credit;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.server;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.settle;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.top;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cancelling the account from About: refused while money is left, otherwise confirmed with an SMS
 * code, after which the app is logged out and the account's sessions are closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineSettingLogoutTest {

    /**
     * Holds the msg of each EventBean delivered while this instance is registered. JUnit builds a
     * new instance for each test, so the list starts empty.
     */
    private final List<Integer> mEvents = new ArrayList<>();

    /**
     * Only receives events while registered on EventBus.getDefault(), which happens in
     * confirmedWithTheSmsCode alone.
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        mEvents.add(bean.msg);
    }

    @Test
    public void refusedWhileTheWalletHoldsMoney() throws Exception {
        UserInfoBean user = login();
        // Ten units in the wallet are what make tv_apply refuse the cancellation.
        credit(user, 10);
        MineSettingActivity activity = openLogout();
        click(top(activity).getView().findViewById(R.id.tv_apply));
        // The refusal appears as a dialog rather than a page change, so the latest dialog is
        // polled until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账户余额未提现，暂不能注销", ((TextView) dialog.findViewById(com.base.R.id.tv_dialog_content)).getText().toString());
        // The refusal leaves the first cancel page on top.
        assertTrue(top(activity) instanceof MineSettingLogoutFragment);
    }

    @Test
    public void confirmedWithTheSmsCode() throws Exception {
        UserInfoBean user = login();
        MineSettingActivity activity = openLogout();
        click(top(activity).getView().findViewById(R.id.tv_apply));
        // With nothing in the wallet, tv_apply moves on to the page that asks for the SMS code.
        waitFor(() -> top(activity) instanceof MineSettingLogoutPostFragment);
        View page = top(activity).getView();
        assertEquals("验证手机号后将注销账号，注销后数据不可恢复", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        click(page.findViewById(R.id.tv_send));
        // tv_send makes the server record a code for the user's phone. The test types that
        // recorded code as a user would.
        waitFor(() -> server().lastCode(user.phoneNumber) != null);
        ((EditText) page.findViewById(R.id.et_code)).setText(server().lastCode(user.phoneNumber));
        // Registering only around the final tap records just the events it causes. The finally
        // block unregisters even if the wait fails, since the default bus is shared by all tests.
        EventBus.getDefault().register(this);
        try {
            click(page.findViewById(R.id.tv_next));
            waitFor(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNull(SPUtils.getInstance().getUserInfo());
        // Exactly one event, LOGOUT, was posted by the confirmation.
        assertEquals(Arrays.asList(EventBean.LOGOUT), mEvents);
        // the account's session is closed on the server
        assertEquals("1070", call(user.accessToken, "POST", "account/balance/getBalance", "{}").get("code").getAsString());
    }

    /** Settings, About, then the cancel-account row. */
    private static MineSettingActivity openLogout() throws Exception {
        // Without a type extra the activity opens on the menu. settle after each click lets the
        // fragment change finish, so the next top() lookup sees the new page.
        MineSettingActivity activity = start(MineSettingActivity.class, new Intent());
        click(top(activity).getView().findViewById(R.id.fl_about));
        settle();
        click(top(activity).getView().findViewById(R.id.fl_logout));
        settle();
        assertTrue(top(activity) instanceof MineSettingLogoutFragment);
        return activity;
    }
}
