package com.jalrovia.app;

import static com.jalrovia.app.StartSupport.clearStarted;
import static com.jalrovia.app.StartSupport.idle;
import static com.jalrovia.app.StartSupport.open;
import static com.jalrovia.app.StartSupport.started;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.base.bean.UserInfoBean;
import com.base.util.SPLifeUtils;
import com.base.util.SPUtils;
import com.jalrovia.app.ui.main.FeedBackend;
import com.tencent.bugly.beta.Beta;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestServer;

/**
 * The launcher: the user agreement on first start, then the main screen as a guest or, when
 * signed in, after the IM login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestServer.start();
        TUILogin.logout(null);
        clearStarted();
    }

    @Test
    public void firstStartAsksAgreementThenMainAsGuest() {
        Beta.upgradeDialogLayoutId = 0;
        SplashActivity splash = open(SplashActivity.class, new Intent());
        View pop = popup();
        assertNotNull(pop);
        assertNull(started(MainActivity.class));
        pop.findViewById(R.id.tv_agree).performClick();
        idle();
        assertTrue(SPLifeUtils.getInstance().getUserAgreement());
        // the SDKs held back until acceptance are set up now (the upgrade check's dialog among them)
        assertEquals(R.layout.view_upgrade, Beta.upgradeDialogLayoutId);
        Intent main = started(MainActivity.class);
        assertNotNull(main);
        assertTrue(splash.isFinishing());
        open(MainActivity.class, main);
        assertFalse(TUILogin.isUserLogined());
        // the mine tab's info call carries no token: refused quietly, nothing shown
        long end = System.currentTimeMillis() + 1500;
        FeedBackend.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
        // the upgrade check at start finds nothing to offer
        assertNull(ShadowDialog.getLatestDialog());

        // a second start goes straight on
        SplashActivity again = open(SplashActivity.class, new Intent());
        assertNotNull(started(MainActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingLeaves() {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        popup().findViewById(R.id.tv_disagree).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(SPLifeUtils.getInstance().getUserAgreement());
        assertNull(started(MainActivity.class));
    }

    @Test
    public void signedInStartLogsIntoImFirst() throws Exception {
        SPLifeUtils.getInstance().setUserAgreement(true);
        UserInfoBean user = login();
        open(SplashActivity.class, new Intent());
        assertTrue(TUILogin.isUserLogined());
        assertNotNull(started(MainActivity.class));

        // an IM login that fails still opens the main screen, with a message
        TUILogin.logout(null);
        user.imToken = "";
        SPUtils.getInstance().setUserInfo(user);
        open(SplashActivity.class, new Intent());
        assertFalse(TUILogin.isUserLogined());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(MainActivity.class));
    }
}
