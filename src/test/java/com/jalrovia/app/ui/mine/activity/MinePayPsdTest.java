/*
 * Drives MinePayPsdActivity through its keypad screens under Robolectric and checks each outcome
 * both in the UI and against the server. The "type" intent extra picks the screen: 0 is the list,
 * 1 sets a password, 2 changes it and 3 resets it by SMS code. The list screen's started intent is
 * read back and launched by hand, because Robolectric records started activities without running
 * them. The helpers share one view lookup, the top fragment's view: the prompt text, the keypad
 * grid and the next button are all found there. The helper verify asks the server whether a
 * password is accepted.
 */
package com.jalrovia.app.ui.mine.activity;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.clickRow;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.confirmDialog;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.findText;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.server;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.setPayPassword;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.bean.UserInfoBean;
import com.base.util.RSAAndroid;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Pay password through the keypad screens: set, change (the old one checked first), reset with an
 * SMS code; a wrong password or code is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MinePayPsdTest {

    @Test
    public void setFromTheListWithTheKeypad() throws Exception {
        UserInfoBean user = login();
        MinePayPsdActivity list = open(0);
        waitFor(() -> findText(top(list), "设置支付密码") != null);
        clickRow(findText(top(list), "设置支付密码"));
        // getNextStartedActivity removes the recorded intent. The set row must carry type 1, the
        // same value open(1) uses directly in the next test.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", -1));

        MinePayPsdActivity activity = start(MinePayPsdActivity.class, intent);
        assertEquals("请输入支付密码", info(activity));
        // A six-digit password is required. Five digits plus next leave the prompt unchanged, and
        // the sixth digit lets next move on to the confirm step.
        type(activity, "13579");
        next(activity);
        // five digits do not move on
        assertEquals("请输入支付密码", info(activity));
        type(activity, "2");
        next(activity);
        assertEquals("再次输入支付密码", info(activity));
        type(activity, "135792");
        next(activity);
        waitFor(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server's response code comes back as a string, and "0" is treated as accepted. Here
        // it shows the password typed twice was stored.
        assertEquals("0", verify(user, "135792"));
    }

    @Test
    public void aDifferentConfirmationIsRefused() throws Exception {
        UserInfoBean user = login();
        MinePayPsdActivity activity = open(1);
        type(activity, "111111");
        next(activity);
        type(activity, "111112");
        next(activity);
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After the refused confirmation the server still reports false for isCheckPayPsd, so
        // nothing was stored.
        assertFalse(call(user.accessToken, "GET", "account/balance/isCheckPayPsd", null).get("data").getAsBoolean());
    }

    @Test
    public void changeChecksTheOldPasswordFirst() throws Exception {
        UserInfoBean user = login();
        setPayPassword(user, "123456");
        MinePayPsdActivity activity = open(2);
        assertEquals("请输入旧的支付密码", info(activity));
        type(activity, "654321");
        next(activity);
        // The wrong old password is refused by the server, so the test waits for the toast. The
        // prompt then stays on the old-password step.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入旧的支付密码", info(activity));

        // The keypad still holds the six wrong digits. Six presses of delete empty it before the
        // right ones are typed.
        clear(activity);
        type(activity, "123456");
        next(activity);
        waitFor(() -> "请输入新的支付密码".equals(info(activity)));
        type(activity, "888666");
        next(activity);
        assertEquals("请再次输入新的支付密码", info(activity));
        type(activity, "888666");
        next(activity);
        waitFor(activity::isFinishing);
        assertEquals("0", verify(user, "888666"));
        // After the change, the old password gets the error message instead of code "0".
        assertEquals("支付密码错误", call(user.accessToken, "POST", "account/balance/verifyPayPassword",
                "{\"oldPayPassword\":\"" + RSAAndroid.encryptByPublicKeyForSpiltStr("123456") + "\"}").get("msg").getAsString());
    }

    @Test
    public void resetWithTheSmsCode() throws Exception {
        UserInfoBean user = login();
        setPayPassword(user, "123456");
        MinePayPsdActivity list = open(0);
        waitFor(() -> findText(top(list), "找回支付密码") != null);
        clickRow(findText(top(list), "找回支付密码"));
        // The dialog text embeds the user's phone number. The reset screen is only started after
        // this dialog, which is why the test waits for the started intent.
        assertEquals("如果您已忘记支付密码，可以通过短信验证码重置支付密码，是否发送验证码到" + user.phoneNumber + "？", confirmDialog());
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("type", -1));
        // Reads the SMS code the server last issued for this phone number. The test fails here if
        // no code was sent.
        String code = server().lastCode(user.phoneNumber);
        assertNotNull(code);

        MinePayPsdActivity activity = start(MinePayPsdActivity.class, intent);
        EditText etCode = top(activity).findViewById(R.id.et_code);
        // Picks a code that can never equal the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(top(activity).findViewById(R.id.tv_next));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The field is looked up again from the current top view before the real code is entered.
        etCode = top(activity).findViewById(R.id.et_code);
        etCode.setText(code);
        click(top(activity).findViewById(R.id.tv_next));
        waitFor(() -> "请输入新的支付密码".equals(info(activity)));
        type(activity, "246802");
        next(activity);
        type(activity, "246802");
        next(activity);
        waitFor(activity::isFinishing);
        assertEquals("0", verify(user, "246802"));
    }

    private static MinePayPsdActivity open(int type) {
        // Starts the activity directly with the given "type" extra; no list screen is involved.
        return start(MinePayPsdActivity.class, new Intent().putExtra("type", type));
    }

    /** The view of the fragment on top. */
    private static View top(MinePayPsdActivity activity) {
        return com.jalrovia.app.ui.mine.MineUserTestSupport.top(activity).getView();
    }

    private static String info(MinePayPsdActivity activity) {
        // empty while the next step's view is not made yet
        TextView info = top(activity) == null ? null : top(activity).findViewById(R.id.tv_info);
        return info == null ? "" : info.getText().toString();
    }

    /** Presses the digits on the screen's keypad (1..9 at 0..8, 0 at 10, delete at 11). */
    private static void type(MinePayPsdActivity activity, String digits) {
        GridView grid = top(activity).findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            // Maps a digit to its keypad cell: '1'..'9' give c - '1', that is 0..8, and '0' gives
            // 10. For example '5' gives 4. The same number is passed as child, position and id.
            int position = c == '0' ? 10 : c - '1';
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
    }

    private static void clear(MinePayPsdActivity activity) {
        GridView grid = top(activity).findViewById(R.id.gridView);
        // Six presses of the delete cell at position 11, one for each digit of a full password.
        for (int i = 0; i < 6; i++) {
            grid.performItemClick(grid.getChildAt(11), 11, 11);
        }
    }

    private static void next(MinePayPsdActivity activity) {
        click(top(activity).findViewById(R.id.tv_next));
    }

    private static String verify(UserInfoBean user, String password) throws Exception {
        // The password is RSA-encrypted with RSAAndroid and sent as oldPayPassword. Only the
        // response's "code" field is returned.
        return call(user.accessToken, "POST", "account/balance/verifyPayPassword",
                "{\"oldPayPassword\":\"" + RSAAndroid.encryptByPublicKeyForSpiltStr(password) + "\"}").get("code").getAsString();
    }
}
