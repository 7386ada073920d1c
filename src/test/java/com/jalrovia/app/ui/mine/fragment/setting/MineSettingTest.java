/*
 * Drives MineSettingActivity under Robolectric, opening it with extra type 0 (menu), 1 (profile)
 * or 2 (withdrawal accounts). After each UI action the tests check the app's saved state, the
 * posted EventBus events or the server records read through `call`. The menu test taps each row
 * and goes back, proving every row pushes its own fragment over the menu. The profile test edits
 * the avatar, nickname, sex, industry and birthday, and compares each with the server profile
 * returned by `info`. Other tests cover log out, which clears the saved user and posts LOGOUT, the
 * privacy links, binding and unbinding withdrawal accounts, and removing a user from the
 * blacklist. `choose` and `payAuth` handle the dictionary picker and the payment-authorisation
 * lookup.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.bindPay;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.clickRow;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.confirmDialog;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.findText;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.ok;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.pickImage;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.popup;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.settle;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.google.gson.JsonObject;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.base.web.WebViewActivity;
import com.jalrovia.app.ui.mine.activity.MinePayPsdActivity;
import com.jalrovia.app.ui.mine.MineUserTestSupport;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings: the menu and its pages, log out, the profile (avatar picked and uploaded, nickname,
 * sex, industry, birthday), withdrawal accounts, the blacklist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSettingTest {

    /**
     * Receives EventBean codes only while the test is registered, which happens in
     * logOutClearsTheUserAndTellsTheHomeScreen alone.
     */
    private final List<Integer> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBean bean) {
        mEvents.add(bean.msg);
    }

    @Test
    public void menuOpensEachSettingsPage() throws Exception {
        login();
        // Extra type 0 opens the menu fragment.
        MineSettingActivity activity = open(0);
        assertTrue(top(activity) instanceof MineSettingFragment);
        // Pairs each menu row id with the fragment class its tap should put on top.
        Object[][] pages = {
                {R.id.fl_data, MineSettingDataFragment.class},
                {R.id.fl_account, MineSettingAccountFragment.class},
                {R.id.fl_pay, MineSettingPayFragment.class},
                {R.id.fl_auth, MineSettingAuthFragment.class},
                {R.id.fl_address, MineSettingAddressFragment.class},
                {R.id.fl_black, MineSettingBlackFragment.class},
                {R.id.fl_msg, MineSettingMsgFragment.class},
                {R.id.fl_privacy, MineSettingPrivacyFragment.class},
                {R.id.fl_video, MineSettingVideoFragment.class},
                {R.id.fl_about, MineSettingAboutFragment.class},
        };
        for (Object[] page : pages) {
            // top() is looked up on each pass because back pressing restores the menu fragment,
            // whose view holds the rows.
            click(top(activity).getView().findViewById((Integer) page[0]));
            settle();
            assertEquals(page[1], top(activity).getClass());
            // Going back must return to the menu, which shows each page was added over it rather
            // than replacing it.
            activity.onBackPressed();
            settle();
            assertTrue(top(activity) instanceof MineSettingFragment);
        }
        // the update check finds nothing here and shows nothing
        click(top(activity).getView().findViewById(R.id.fl_update));
        // The update row neither finishes the activity nor opens a page.
        assertFalse(activity.isFinishing());
        // back on the menu closes the screen
        activity.onBackPressed();
        // Back with only the menu left finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyOpensTheAgreementAndThePolicy() throws Exception {
        login();
        MineSettingActivity activity = open(0);
        click(top(activity).getView().findViewById(R.id.fl_privacy));
        settle();
        click(top(activity).getView().findViewById(R.id.tv_setting_agreement));
        // getNextStartedActivity removes the recorded intent, so the next call returns the privacy
        // link's intent instead of this one.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        click(top(activity).getView().findViewById(R.id.tv_setting_privacy));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Both rows open the same web activity, so comparing the extras' string forms shows they
        // pass different content.
        assertFalse(agreement.getExtras().toString().equals(privacy.getExtras().toString()));
    }

    @Test
    public void logOutClearsTheUserAndTellsTheHomeScreen() throws Exception {
        login();
        EventBus.getDefault().register(this);
        try {
            MineSettingActivity activity = open(0);
            click(top(activity).getView().findViewById(R.id.tv_logout));
            // confirmDialog yields the dialog's message. The saved user is gone and LOGOUT has
            // been posted right after it, with no further waiting.
            assertEquals("确定退出登录吗？", confirmDialog());
            assertNull(SPUtils.getInstance().getUserInfo());
            assertEquals(Arrays.asList(EventBean.LOGOUT), mEvents);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void profileIsEdited() throws Exception {
        UserInfoBean user = login();
        MineSettingActivity activity = open(1);
        View page = top(activity).getView();
        // The profile loads from the server, so the test waits for the nickname before checking
        // the rest.
        waitFor(() -> user.nickName.equals(text(page, R.id.tv_nick_name)));
        // tv_name shows the user's number rather than the nickname.
        assertEquals(user.userNumber, text(page, R.id.tv_name));

        // avatar: picked from the gallery, uploaded, saved
        click(page.findViewById(R.id.fl_avatar));
        pickImage("avatar.jpg");
        // avatarUrl appears in the server profile only after the picked image has been uploaded
        // and saved.
        waitFor(() -> info(user).has("avatarUrl"));
        String avatar = info(user).get("avatarUrl").getAsString();
        // The URL is passed as the assertion message. Its expected prefix is the app.host system
        // property followed by files/.
        assertTrue(avatar, avatar.startsWith(System.getProperty("app.host") + "files/"));

        // nickname on its own page
        click(page.findViewById(R.id.fl_nick_name));
        settle();
        // The nickname editor is a new top fragment. `page` still refers to the profile view,
        // which is checked after returning.
        View name = top(activity).getView();
        ((EditText) name.findViewById(R.id.et_content)).setText("小王");
        click(findText(name, "确定"));
        waitFor(() -> top(activity) instanceof MineSettingDataFragment && "小王".equals(text(page, R.id.tv_nick_name)));
        assertEquals("小王", info(user).get("nickName").getAsString());

        // sex and industry from the dictionaries
        choose(page, R.id.fl_sex, "女");
        waitFor(() -> "女".equals(text(page, R.id.tv_sex)));
        assertEquals("FEMALE", info(user).get("sex").getAsString());
        choose(page, R.id.fl_industry, "教育培训");
        waitFor(() -> "教育培训".equals(text(page, R.id.tv_industry)));
        assertEquals("education", info(user).get("industryType").getAsString());

        // birthday
        click(page.findViewById(R.id.fl_birthday));
        View picker = popup();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, 4, 20);
        click(picker.findViewById(R.id.tv_picker_confirm));
        waitFor(() -> "1990-05-20".equals(text(page, R.id.tv_date)));
        assertEquals("1990-05-20", info(user).get("birthday").getAsString());
    }

    @Test
    public void withdrawalAccountsAreBoundAndUnbound() throws Exception {
        UserInfoBean user = login();
        // WeChat is bound through the server before the page opens, so its row starts out bound.
        bindPay(user, "WECHAT");
        // Extra type 2 opens the page listing 支付宝, 微信 and 支付密码.
        MineSettingActivity activity = open(2);
        View page = top(activity).getView();
        waitFor(() -> findText(page, "支付宝") != null);

        // Alipay: its sign-in answers not authorised
        clickRow(findText(page, "支付宝"));
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed sign-in leaves the Alipay authorisation unset on the server.
        assertFalse(payAuth(user, "ALI"));

        // WeChat is bound: unbinding asks first
        clickRow(findText(page, "微信"));
        assertEquals("确定要解除微信绑定吗？", confirmDialog());
        // The unbind request runs after the dialog, so the server is polled until the WeChat flag
        // turns false.
        waitFor(() -> !payAuth(user, "WECHAT"));

        clickRow(findText(page, "支付密码"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MinePayPsdActivity.class.getName(), intent.getComponent().getClassName());
        // The pay-password row opens MinePayPsdActivity with type 0.
        assertEquals(0, intent.getIntExtra("type", -1));
    }

    @Test
    public void blacklistedUsersAreListedAndRemoved() throws Exception {
        // Two logins: the first user is the one to blacklist, and the second becomes the acting
        // user.
        UserInfoBean other = login();
        UserInfoBean user = login();
        // The block is added directly on the server, so the page only has to list and remove it.
        ok(call(user.accessToken, "POST", "system/blackInfo/addBlack", "{\"userNumber\":\"" + other.userNumber + "\"}"));
        MineSettingActivity activity = open(0);
        click(top(activity).getView().findViewById(R.id.fl_black));
        settle();
        View page = top(activity).getView();
        waitFor(() -> findText(page, other.nickName) != null);
        click(page.findViewById(R.id.tv_black));
        assertEquals("确定要将对方解除黑名单吗？", confirmDialog());
        waitFor(() -> findText(page, other.nickName) == null);
        // The server's blacklist page is empty after the removal.
        assertEquals(0, ok(call(user.accessToken, "POST", "system/blackInfo/queryBlackInfoPageList", "{\"current\":1,\"size\":10}"))
                .getAsJsonArray("data").size());
    }

    private static MineSettingActivity open(int type) {
        return start(MineSettingActivity.class, new Intent().putExtra("type", type));
    }

    /**
     * Narrows the shared helper to the activity type used here.
     */
    private static Fragment top(MineSettingActivity activity) {
        return MineUserTestSupport.top(activity);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row, waits for the dictionary pop and confirms the named entry. */
    private static void choose(View page, int row, String value) throws Exception {
        click(page.findViewById(row));
        waitFor(() -> popup() != null && popup().findViewById(R.id.picker_view) != null);
        NumberPicker picker = popup().findViewById(R.id.picker_view);
        // The entry is found by its shown label, which must be among the picker's displayed
        // values.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        click(popup().findViewById(R.id.tv_picker_confirm));
    }

    /**
     * Reads the current server profile's userInfo object, used to confirm that each edit was
     * saved.
     */
    private static JsonObject info(UserInfoBean user) throws Exception {
        return ok(call(user.accessToken, "GET", "system/userInfo/queryUserDetailsInfo", null))
                .getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    /**
     * Returns authFlag of the first entry whose authType matches, and false when no entry has that
     * type.
     */
    private static boolean payAuth(UserInfoBean user, String type) throws Exception {
        for (com.google.gson.JsonElement e : ok(call(user.accessToken, "GET", "account/authorization/myPayAuth", null)).getAsJsonArray("data")) {
            if (type.equals(e.getAsJsonObject().get("authType").getAsString())) {
                return e.getAsJsonObject().get("authFlag").getAsBoolean();
            }
        }
        return false;
    }
}
