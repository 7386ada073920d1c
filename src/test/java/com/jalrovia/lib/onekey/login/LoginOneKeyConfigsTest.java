/*
 * Checks the one-key login page configuration by intercepting the carrier SDK's
 * UIConfigBuild.Builder with a Robolectric shadow. Each intercepted setter copies its argument
 * into a static field and returns the real builder so the call chain continues. The test reads
 * those statics to check the agreement links, privacy text, navigation layout, button background
 * and custom content view. The content view is then used directly: its label is read and its back
 * and other-way controls are clicked, and only the other-way click reaches the app's listener. A
 * second test round-trips the prefetch values through the LoginOneKeyConfigs singleton.
 */
package com.jalrovia.lib.onekey.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovia.lib.onekey.login.inter.LoginOneKeyClickListener;
import com.rich.oauth.core.UIConfigBuild;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The carrier's SDK is a stand-in that keeps no settings, so a shadow of its builder records what
 * the page config is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.rich.oauth.core"}, shadows = {LoginOneKeyConfigsTest.ShadowBuilder.class})
public class LoginOneKeyConfigsTest {
    // Counts calls to onOtherClickListener made from the page's other-way control.
    private int mOtherClicks;

    // Each @Implementation replaces the matching Builder setter; returning mRealBuilder rather
    // than null keeps fluent chains working. The fields are static and live across tests: only
    // sProtocols is cleared in setUp, and the others keep whatever the last call stored.
    @Implements(UIConfigBuild.Builder.class)
    public static class ShadowBuilder {
        /**
         * Both protocol setters write into one map keyed by display name, so the test finds each
         * link by its label.
         */
        static final Map<String, String> sProtocols = new LinkedHashMap<>();
        static String sPrivacyText;
        static View sContentView;
        static int sNavLayout;
        static int sLoginBtnBg;

        /**
         * Robolectric injects the builder instance being shadowed, which every setter hands back.
         */
        @RealObject
        UIConfigBuild.Builder mRealBuilder;

        @Implementation
        protected UIConfigBuild.Builder setProtocol(String name, String url) {
            sProtocols.put(name, url);
            return mRealBuilder;
        }

        @Implementation
        protected UIConfigBuild.Builder setSecondProtocol(String name, String url) {
            sProtocols.put(name, url);
            return mRealBuilder;
        }

        @Implementation
        protected UIConfigBuild.Builder setPrivacyContentText(String text) {
            sPrivacyText = text;
            return mRealBuilder;
        }

        @Implementation
        protected UIConfigBuild.Builder setAuthContentView(View view) {
            sContentView = view;
            return mRealBuilder;
        }

        @Implementation
        protected UIConfigBuild.Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutResId) {
            sNavLayout = layoutResId;
            return mRealBuilder;
        }

        @Implementation
        protected UIConfigBuild.Builder setLoginBtnBg(int resId) {
            sLoginBtnBg = resId;
            return mRealBuilder;
        }
    }

    @Before
    public void setUp() {
        // The map is static and shared by every test in the run, so it is emptied before each one.
        ShadowBuilder.sProtocols.clear();
    }

    @Test
    public void loginPageConfigCarriesAgreementLinks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator is set on the shadow TelephonyManager before init runs, so any operator
        // lookup during init or while building the config sees this value.
        shadowOf(telephony).setSimOperator("46000");
        LoginOneKeyConfigs.getInstance().init(activity);

        UIConfigBuild config = LoginOneKeyConfigs.getInstance().getLoginConfig(activity, new LoginOneKeyClickListener() {
            @Override
            public void onOtherClickListener() {
                mOtherClicks++;
            }
        });

        assertNotNull(config);
        assertEquals("https://www.app.example/privacy.html", ShadowBuilder.sProtocols.get("隐私政策"));
        assertEquals("https://www.app.example/Agreement.html", ShadowBuilder.sProtocols.get("服务协议"));
        assertTrue(ShadowBuilder.sPrivacyText.contains("隐私政策、服务协议"));
        assertEquals(R.layout.login_one_key_title_layout, ShadowBuilder.sNavLayout);
        assertEquals(R.drawable.login_one_key_login_btn, ShadowBuilder.sLoginBtnBg);

        // the page's own part: carrier label, back, and "other way" to the app's listener
        View content = ShadowBuilder.sContentView;
        // The view captured through setAuthContentView is a RelativeLayout that holds the carrier
        // label and the back and other-way controls.
        assertTrue(content instanceof RelativeLayout);
        assertEquals("手机认证服务由中国移动提供", ((TextView) content.findViewById(R.id.cmcc_ouath_state_text)).getText().toString());
        // The back click must not reach onOtherClickListener; only the other-way click does, which
        // is why the count ends at 1.
        content.findViewById(R.id.cmcc_ouath_navi_return).performClick();
        content.findViewById(R.id.cmcc_ouath_other_way).performClick();
        assertEquals(1, mOtherClicks);
    }

    @Test
    public void prefetchStateIsKept() {
        // The singleton holds the prefetch state, so values set through one reference read back
        // through a fresh getInstance call.
        LoginOneKeyConfigs configs = LoginOneKeyConfigs.getInstance();
        configs.setPrefetchMobile("138****0000");
        configs.setPrefetchToken("token");
        configs.setIsPrefetch(true);
        assertEquals("138****0000", LoginOneKeyConfigs.getInstance().getPrefetchMobile());
        assertEquals("token", configs.getPrefetchToken());
        assertTrue(configs.isIsPrefetch());
    }
}
