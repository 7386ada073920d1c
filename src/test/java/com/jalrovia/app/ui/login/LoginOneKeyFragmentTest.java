package com.jalrovia.app.ui.login;

import static com.jalrovia.app.ui.login.LoginTestSupport.settle;
import static com.jalrovia.app.ui.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.base.activity.BaseActivity;
import com.base.util.SPUtils;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.login.activity.LoginActivity;
import com.jalrovia.app.ui.login.fragment.LoginOneKeyFragment;
import com.jalrovia.app.ui.login.fragment.LoginOtherFragment;
import com.jalrovia.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.TestServer;

/**
 * The one-key login screen: without a carrier token it gives way to the SMS login; its WeChat
 * login, with WeChat absent and with WeChat present and answering through WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginOneKeyFragmentTest {

    @Before
    public void setUp() throws Exception {
        LoginTestSupport.openClicks();
    }

    @After
    public void tearDown() {
        TUILogin.logout(null);
        // the next test starts with a WeChat API of its own application
        WechatPay.getInstance().detach();
    }

    @Test
    public void oneKeyLoginFallsBackToSmsLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof LoginOtherFragment);
        assertTrue(activity.findViewById(R.id.tv_send_code).isShown());
    }

    @Test
    public void wechatLoginWithoutWechat() throws Exception {
        OneKeyHost host = oneKeyScreen();
        host.findViewById(R.id.iv_login_wx).performClick();
        assertEquals("暂未安装微信", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(host.isFinishing());
        assertFalse(SPUtils.getInstance().isLogin());
    }

    @Test
    public void wechatReplyThroughWxEntryActivityLogsIn() throws Exception {
        TestServer.start();
        installWechat();
        OneKeyHost host = oneKeyScreen();
        LoginTestSupport.Events events = new LoginTestSupport.Events();
        host.findViewById(R.id.iv_login_wx).performClick();
        // the auth request went to the WeChat app
        Intent toWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());

        // WeChat opens the app's entry activity with the user's answer
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-" + System.nanoTime();
        resp.state = "jalrovia_wx_login";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        waitFor(() -> host.isFinishing());
        events.stop();
        assertTrue(SPUtils.getInstance().isLogin());
        assertTrue(TUILogin.isUserLogined());
        assertEquals(1, (int) events.mCodes.get(0));
    }

    /**
     * The one-key screen in a host without a fragment container: the carrier stand-in always
     * refuses, and BaseActivity.replaceFragment does nothing without a container, so the screen
     * stays up instead of giving way to the SMS login.
     */
    private OneKeyHost oneKeyScreen() {
        OneKeyHost host = Robolectric.buildActivity(OneKeyHost.class).setup().get();
        host.startFragment(new LoginOneKeyFragment(), android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** WeChat on the device: its package, signed with the certificate the SDK checks for. */
    private void installWechat() throws Exception {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) cert.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static class OneKeyHost extends BaseActivity {
        @Override
        protected int getContentViewLayoutID() {
            return 0;
        }

        @Override
        protected int getFragmentContentId() {
            return -1;
        }

        @Override
        protected void init() {
        }
    }
}
