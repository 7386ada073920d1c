/*
 * Exercises the SMS login screen end to end. Each test starts the replacement server, takes a
 * fresh phone number and opens LoginActivity with type 1, then fills in the fields and clicks the
 * buttons as a user would. Server replies arrive off the main thread, so steps that depend on them
 * go through waitFor or settle, which run the main looper; the countdown steps move the looper
 * clock forward instead. Codes are read from the server with lastCode, and outcomes are checked in
 * the stored user info, the IM login state, toasts and EventBus events.
 */
package com.jalrovia.app.ui.login;

import static com.jalrovia.app.ui.login.LoginTestSupport.settle;
import static com.jalrovia.app.ui.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.login.activity.LoginActivity;
import com.jalrovia.app.ui.login.area.MobileAreaChooseActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.ReplacementServer;
import backend.TestServer;

/**
 * The SMS login screen (LoginActivity type 1) against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginOtherFragmentTest {

    /**
     * setUp appends this counter to 1391 and then increments it. The first number is 13911000000
     * and the next is 13911000001, so numbers don't repeat while the class stays loaded.
     */
    private static int sPhone = 1000000;

    private ReplacementServer mServer;
    private LoginActivity mActivity;
    private String mPhone;

    @Before
    public void setUp() throws Exception {
        LoginTestSupport.openClicks();
        mServer = TestServer.start();
        mPhone = "1391" + (sPhone++);
        mActivity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
    }

    @After
    public void tearDown() {
        TUILogin.logout(null);
    }

    @Test
    public void newUserLogsInWithSmsCode() throws Exception {
        // Registered before the click so the event posted on login is recorded; stop is called
        // before the asserts.
        LoginTestSupport.Events events = new LoginTestSupport.Events();
        sendCode(mPhone);
        String code = mServer.lastCode(mPhone);
        input(R.id.et_code, code);
        // The agreement box has to be ticked, or the screen answers with a toast instead of
        // logging in.
        this.<CheckBox>view(R.id.cb_check).setChecked(true);
        view(R.id.tv_next).performClick();
        // The activity finishing is the sign that login completed.
        waitFor(() -> mActivity.isFinishing());
        events.stop();

        UserInfoBean user = SPUtils.getInstance().getUserInfo();
        assertEquals(mPhone, user.phoneNumber);
        assertTrue(SPUtils.getInstance().isLogin());
        assertTrue(TUILogin.isUserLogined());
        assertEquals(1, events.mCodes.size());
        assertEquals(1, (int) events.mCodes.get(0));
    }

    @Test
    public void wrongCodeIsRefusedWithServerMessage() throws Exception {
        sendCode(mPhone);
        String code = mServer.lastCode(mPhone);
        // Picks a code that is sure to differ from the issued one: 111111 is used only when the
        // real code happens to be 000000.
        input(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        this.<CheckBox>view(R.id.cb_check).setChecked(true);
        view(R.id.tv_next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Lets late replies run, so that a wrongly accepted code would have finished the activity
        // by now.
        settle();
        assertFalse(mActivity.isFinishing());
        assertNull(SPUtils.getInstance().getUserInfo());
    }

    @Test
    public void resendCountsDownSixtySeconds() throws Exception {
        TextView send = view(R.id.tv_send_code);
        sendCode(mPhone);
        assertFalse(send.isClickable());
        // idleFor moves the looper clock forward 30 seconds. Depending on where the one-second
        // ticks fall, the label reads 30 or 29 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        // still counting, about half way
        String left = send.getText().toString();
        assertTrue(left, left.matches("(29|30)秒"));
        assertFalse(send.isClickable());
        // Another 31 seconds makes 61 in all, past the 60-second countdown, so the button shows
        // its retry text and is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isClickable());

        // a new code replaces the first one
        String first = mServer.lastCode(mPhone);
        send.performClick();
        // The label leaving its retry text means the countdown restarted for the second send.
        waitFor(() -> !"重新获取".equals(send.getText().toString()));
        assertNotEquals(first, mServer.lastCode(mPhone));
    }

    @Test
    public void chosenCountryCodeIsShown() throws Exception {
        TextView area = view(R.id.tv_mobile_area);
        area.performClick();
        Intent request = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MobileAreaChooseActivity.class.getName(), request.getComponent().getClassName());

        MobileAreaChooseActivity chooser = Robolectric.buildActivity(MobileAreaChooseActivity.class, request)
                .setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item is scanned, so the last item starting with 中国香港 is the one chosen.
            if (list.getAdapter().getItem(i).toString().startsWith("中国香港")) {
                position = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // The result is handed back with the original request intent, which lets Robolectric
        // deliver it under that request's code.
        shadowOf(mActivity).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("+852", area.getText().toString());

        // leaving the chooser without a choice keeps the shown code
        shadowOf(mActivity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("+852", area.getText().toString());
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        view(R.id.tv_send_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        settle();
        // The label keeps its first text, so no countdown was started.
        assertEquals("获取验证码", this.<TextView>view(R.id.tv_send_code).getText().toString());
    }

    @Test
    public void loginNeedsAgreementThenCode() throws Exception {
        input(R.id.et_mobile, mPhone);
        input(R.id.et_code, "123456");
        view(R.id.tv_next).performClick();
        // The agreement is checked before the code. Here the code is filled in and the box is
        // unticked, so the agreement toast comes first.
        assertEquals("请先同意用户协议和隐私声明", ShadowToast.getTextOfLatestToast());

        // tapping the agreement text ticks the box
        shadowOf(Looper.getMainLooper()).idle();
        view(R.id.tv_content).performClick();
        assertTrue(this.<CheckBox>view(R.id.cb_check).isChecked());
        input(R.id.et_code, "");
        shadowOf(Looper.getMainLooper()).idle();
        view(R.id.tv_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(mActivity.isFinishing());
    }

    private void sendCode(String phone) throws Exception {
        input(R.id.et_mobile, phone);
        TextView send = view(R.id.tv_send_code);
        send.performClick();
        // Returns once the label shows a countdown ending in 秒.
        waitFor(() -> send.getText().toString().endsWith("秒"));
    }

    private void input(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    @SuppressWarnings("unchecked")
    private <T extends android.view.View> T view(int id) {
        // Unchecked cast to whatever type the caller expects; a wrong type fails at the caller
        // with a ClassCastException.
        return (T) mActivity.findViewById(id);
    }
}
