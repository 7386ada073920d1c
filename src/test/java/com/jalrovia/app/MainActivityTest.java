/*
 * Drives MainActivity under Robolectric by opening it, tapping the navigation bar's slots and
 * checking which ViewPager page shows and which screens were asked for. Sign-in and sign-out are
 * driven by the shared test helpers and by EventBus posts of EventBean, each followed by idle() so
 * queued main-looper work runs. start() sets mActivity and mBar, and tap, page and conversations
 * read them, so start must run first; only the rotation test sets the two fields itself.
 */
package com.jalrovia.app;

import static com.jalrovia.app.StartSupport.clearStarted;
import static com.jalrovia.app.StartSupport.idle;
import static com.jalrovia.app.StartSupport.open;
import static com.jalrovia.app.StartSupport.started;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.popup;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.server;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.base.activity.LogOutDialog;
import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.base.view.navigation.EasyNavigationBar;
import com.jalrovia.app.ui.login.activity.LoginActivity;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: five slots, the login they ask of a guest, the messages tab and its badge, the
 * feed refresh, leaving with back, and the ways out of a session.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The screen under test, replaced whenever a test opens or recreates it.
     */
    private MainActivity mActivity;
    private EasyNavigationBar mBar;

    @Before
    public void setUp() {
        // The helper server is reached before the IM logout so each test starts with it set up and
        // with no IM session left over.
        server();
        TUILogin.logout(null);
    }

    private void start() {
        mActivity = open(MainActivity.class, new Intent());
        mBar = mActivity.findViewById(R.id.navigationBar);
        // Drops the requests made while opening the main screen, so started() only sees those made
        // by later taps.
        clearStarted();
    }

    private void tap(int slot) {
        idle();
        // Slot 2 is the bar's add image and the other slots are children of the navigation layout
        // by index. The mapping seen in the tests is slot 1 to page 1, slot 3 to page 2 and slot 4
        // to page 3.
        View tab = slot == 2 ? mBar.getAddImage() : ((ViewGroup) mBar.getNavigationLayout()).getChildAt(slot);
        // The idle before the click lets pending posts finish, and the idle after it lets the
        // click's effects land before any assert.
        tab.performClick();
        idle();
    }

    private int page() {
        return ((ViewPager) mBar.findViewById(com.base.R.id.mViewPager)).getCurrentItem();
    }

    private Fragment conversations() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void guestSlotsAskForLoginThenLoginRefreshesTabs() throws Exception {
        start();
        // As a guest, every slot from 1 to 4 asks for LoginActivity and the pager stays on page 0.
        // started() consumes queued requests up to the match.
        for (int slot = 1; slot <= 4; slot++) {
            tap(slot);
            assertNotNull("slot " + slot, started(LoginActivity.class));
            assertEquals(0, page());
        }
        // Kept so that, after the LOGIN event, the test can show the conversation fragment was
        // replaced by a new instance.
        Fragment before = conversations();
        assertTrue(before instanceof TUIConversationFragment);

        login();
        EventBus.getDefault().post(new EventBean(EventBean.LOGIN));
        idle();
        assertNotSame(before, conversations());
        assertTrue(conversations() instanceof TUIConversationFragment);
        tap(3);
        assertEquals(2, page());
        tap(4);
        assertEquals(3, page());
        // Clears the queue so the null check below is not answered by an earlier request.
        clearStarted();
        tap(1);
        assertEquals(1, page());
        assertEquals(null, started(LoginActivity.class));
    }

    @Test
    public void unreadCountShowsOnMessagesTab() throws Exception {
        login();
        start();
        // Child 3 is the messages slot, so its msg_point_tv is the unread badge.
        TextView badge = ((ViewGroup) mBar.getNavigationLayout()).getChildAt(3).findViewById(com.base.R.id.msg_point_tv);
        assertEquals(View.GONE, badge.getVisibility());
        // the IM SDK tells the listener the main screen registered
        Field field = V2TIMManager.getConversationManager().getClass().getDeclaredField("mListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(V2TIMManager.getConversationManager());
        ((V2TIMConversationListener) listeners.get(listeners.size() - 1)).onTotalUnreadMessageCountChanged(5);
        idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
    }

    @Test
    public void homeAgainRefreshesFeed() throws Exception {
        start();
        MutableLiveData<MainViewModel.RefreshStateBean> state = MainViewModel.getInstance().getRefreshState();
        // the location tip refused, the feed's first page comes
        popup().findViewById(R.id.tv_refuse).performClick();
        // Polls until the first feed page has loaded, so the re-tap below starts from a finished
        // refresh.
        waitFor(() -> state.getValue() != null && state.getValue().state == MainViewModel.RefreshState.COMPLETE);
        List<MainViewModel.RefreshState> states = new ArrayList<>();
        state.observeForever(bean -> states.add(bean.state));
        // LiveData hands its current value to a new observer at once, and this clear drops that
        // replayed COMPLETE.
        states.clear();
        tap(0);
        // the loader shows and the feed loads again
        waitFor(() -> states.contains(MainViewModel.RefreshState.COMPLETE));
        // The first state seen after the re-tap must be START, so the loader shows before the
        // reload completes.
        assertEquals(MainViewModel.RefreshState.START, states.get(0));
    }

    @Test
    public void homeStillWorksAfterRotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change recreates the activity, so the fields are read again from
        // controller.get() afterwards.
        controller.configurationChange(landscape);
        mActivity = controller.get();
        mBar = mActivity.findViewById(R.id.navigationBar);
        tap(0);
        assertEquals(0, page());
    }

    @Test
    public void doubleBackLeaves() {
        start();
        // The first back press is consumed and only shows a toast, leaving the activity running.
        assertTrue(mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
        // the second press ends the process: stopped here at System.exit
        SecurityManager old = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException carrying the status.
        // checkPermission is left empty so every other check passes, and the old manager is put
        // back in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // The activity is finishing even though the exit was stopped, so finish ran before
        // System.exit.
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void kickedSessionShowsLogoutDialogAndOkReturnsHome() throws Exception {
        UserInfoBean user = login();
        start();
        tap(4);
        assertEquals(3, page());
        // the same account signs in on another device
        call(null, "POST", "auth/sms/sendSmsInfo", "{\"phoneNumber\":\"" + user.phoneNumber + "\",\"smsType\":\"LOGIN\"}");
        call(null, "POST", "auth/sms/verifySendSmsInfo", "{\"phone\":\"" + user.phoneNumber + "\",\"loginCode\":\"" + user.phoneNumber
                + "\",\"code\":\"" + server().lastCode(user.phoneNumber) + "\",\"loginType\":\"OTHER\"}");
        // the next call of the app gets "1070"
        EventBus.getDefault().post(new EventBean(EventBean.LOGIN));
        // A one-element array lets the lambda store the found intent.
        Intent[] dialog = new Intent[1];
        waitFor(() -> (dialog[0] = started(LogOutDialog.class)) != null);
        // By the time the dialog is asked for, the stored session is already cleared.
        assertFalse(SPUtils.getInstance().isLogin());
        LogOutDialog logout = open(LogOutDialog.class, dialog[0]);
        assertEquals("您的账号已在其他设备登录，请重新登录",
                ((TextView) logout.findViewById(com.base.R.id.tv_dialog_content)).getText().toString());
        logout.findViewById(com.base.R.id.tv_dialog_ok).performClick();
        idle();
        assertTrue(logout.isFinishing());
        // Confirming the dialog sends the main screen back to page 0.
        assertEquals(0, page());
    }

    @Test
    public void logoutFromSettingsLogsOutOfIm() throws Exception {
        UserInfoBean user = login();
        start();
        // Signs in to IM first so that the logout event can be shown to end that session.
        TUILogin.login(mActivity, 0, user.userNumber, user.imToken, null);
        tap(3);
        assertEquals(2, page());
        // Stored data is wiped before LOGOUT is posted, as the settings screen's logout would.
        SPUtils.getInstance().clearAll();
        EventBus.getDefault().post(new EventBean(EventBean.LOGOUT));
        idle();
        assertFalse(TUILogin.isUserLogined());
        assertEquals(0, page());
    }
}
