/*
 * Drives the pay-password screens through Robolectric against the RedPacketRoutes test backend,
 * and confirms each outcome by asking the server, through check, whether a given password is
 * accepted. Each test builds its own user with RpTestSupport, types into the real views and
 * clicks. It then polls with waitFor until the screen finishes, and only then checks. Setting a
 * password is covered for a user who already bound a card and for one who must enter name and ID
 * first. Changing goes through the wallet's password check, and resetting goes through name and ID
 * or through an SMS code sent to the card's phone.
 */
package com.velnetor.normallib.rp;

import static com.velnetor.normallib.RpTestSupport.click;
import static com.velnetor.normallib.RpTestSupport.host;
import static com.velnetor.normallib.RpTestSupport.next;
import static com.velnetor.normallib.RpTestSupport.userIntent;
import static com.velnetor.normallib.RpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.RpTestSupport;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.ui.CheckAuthActivity;
import com.velnetor.normallib.rp.ui.CheckUserInfoActivity;
import com.velnetor.normallib.rp.ui.ResetPwdActivity;
import com.velnetor.normallib.rp.ui.SettingPswdActivity;
import com.velnetor.normallib.wallet.JrmfWalletClient;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.PwdCheckResponse;
import com.velnetor.normallib.wallet.ui.MyWalletActivity;
import com.velnetor.normallib.wallet.ui.PwdCheckActivity;
import com.velnetor.normallib.wallet.ui.SetPayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.RedPacketRoutes;

/**
 * Setting, checking (and changing) and resetting the pay password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPasswordTest {

    /**
     * Backend routes returned by RpTestSupport.setUp before each test; tests here use them to bind
     * cards and to read issued SMS codes.
     */
    private RedPacketRoutes mRoutes;

    @Before
    public void setUp() {
        mRoutes = RpTestSupport.setUp();
    }

    @Test
    public void setPassword_afterRealName() {
        // A fresh user who gets a bound card before the screen opens.
        String uid = RpTestSupport.newUser();
        RpTestSupport.bindCard(mRoutes, uid);
        // With the card bound and these extras, filling the grid and pressing next once is enough
        // to set the password.
        Intent intent = userIntent(SettingPswdActivity.class, uid).putExtra("isComplete", 0).putExtra("isAuthentication", 1);
        SettingPswdActivity set = Robolectric.buildActivity(SettingPswdActivity.class, intent).setup().get();
        ((GridPasswordView) set.findViewById(R.id.grid_psd_view)).getEditText().setText(RpTestSupport.PWD);
        click(set.findViewById(R.id.btn_next));
        // Finishing is the sign that the set request came back, so check runs only after the
        // backend holds the new password.
        waitFor(() -> set.isFinishing());
        assertEquals(true, check(uid, RpTestSupport.PWD));
    }

    @Test
    public void setPassword_withNameAndId() {
        String uid = RpTestSupport.newUser();
        // No card and default extras: the first next submits the name and ID typed into the
        // floating-label fields, and the second submits the password grid.
        SettingPswdActivity set = Robolectric.buildActivity(SettingPswdActivity.class, userIntent(SettingPswdActivity.class, uid)).setup().get();
        ((com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView) set.findViewById(R.id.ftv_realname)).setText(RpTestSupport.NAME);
        ((com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView) set.findViewById(R.id.ftv_identityno)).setText(RpTestSupport.ID_NO);
        click(set.findViewById(R.id.btn_next));
        ((GridPasswordView) set.findViewById(R.id.grid_psd_view)).getEditText().setText(RpTestSupport.PWD);
        click(set.findViewById(R.id.btn_next));
        waitFor(() -> set.isFinishing());
        assertEquals(true, check(uid, RpTestSupport.PWD));
    }

    @Test
    public void checkPassword_thenChangeIt() {
        // richUser gives a user with a 1.00 balance, and the check below relies on its pay
        // password already being PWD.
        String uid = RpTestSupport.richUser(mRoutes, "1.00");
        Activity host = host();
        // Opens the wallet from a bare host activity; next then builds the MyWalletActivity the
        // host started.
        JrmfWalletClient.intentWallet(host, uid, RpTestSupport.TOKEN, "张三", null);
        next(host, MyWalletActivity.class);
        PwdCheckActivity.start(host, 2);
        PwdCheckActivity checkActivity = next(host, PwdCheckActivity.class).get();
        ((GridPasswordView) checkActivity.findViewById(R.id.gpv_pswd)).getEditText().setText(RpTestSupport.PWD);

        // Filling the check grid with the current password is all it takes to reach
        // SetPayPwdActivity; the new value goes into both the password and the confirm field.
        SetPayPwdActivity change = next(checkActivity, SetPayPwdActivity.class).get();
        ((EditText) change.findViewById(R.id.cet_pwd)).setText("246810");
        ((EditText) change.findViewById(R.id.cet_confirm_pwd)).setText("246810");
        click(change.findViewById(R.id.btn_confirm));
        waitFor(() -> change.isFinishing());
        // Both sides are checked: the old password must now be rejected and 246810 accepted, so a
        // server that accepts every password would fail here.
        assertEquals(false, check(uid, RpTestSupport.PWD));
        assertEquals(true, check(uid, "246810"));
    }

    @Test
    public void resetPassword_byNameAndId() {
        // Reset needs an existing password, so the user gets a card and then PWD is set directly
        // before the reset screen opens.
        String uid = RpTestSupport.newUser();
        RpTestSupport.bindCard(mRoutes, uid);
        RpTestSupport.setPwd(uid);
        CheckUserInfoActivity checkInfo = Robolectric.buildActivity(CheckUserInfoActivity.class,
                userIntent(CheckUserInfoActivity.class, uid)).setup().get();
        ((EditText) checkInfo.findViewById(R.id.et_username)).setText(RpTestSupport.NAME);
        ((EditText) checkInfo.findViewById(R.id.et_identity)).setText(RpTestSupport.ID_NO);
        // Correct name and ID lead on to ResetPwdActivity; resetTo enters 112233 and waits for
        // that screen to close.
        click(checkInfo.findViewById(R.id.btn_next));
        resetTo(next(checkInfo, ResetPwdActivity.class).get(), "112233");
        assertEquals(true, check(uid, "112233"));
    }

    @Test
    public void resetPassword_bySmsToCardPhone() {
        String uid = RpTestSupport.newUser();
        RpTestSupport.bindCard(mRoutes, uid);
        RpTestSupport.setPwd(uid);
        CheckAuthActivity checkAuth = Robolectric.buildActivity(CheckAuthActivity.class,
                userIntent(CheckAuthActivity.class, uid)).setup().get();
        ((EditText) checkAuth.findViewById(R.id.et_username)).setText(RpTestSupport.NAME);
        ((EditText) checkAuth.findViewById(R.id.et_identity)).setText(RpTestSupport.ID_NO);
        ((EditText) checkAuth.findViewById(R.id.et_userphone)).setText(RpTestSupport.PHONE);
        // Sending the code turns the same view into a countdown. Its text ending in the seconds
        // character shows the send request came back, so lastCode can then return the code the
        // backend issued for PHONE.
        click(checkAuth.findViewById(R.id.tv_send_code));
        waitFor(() -> ((android.widget.TextView) checkAuth.findViewById(R.id.tv_send_code)).getText().toString().endsWith("秒"));
        ((EditText) checkAuth.findViewById(R.id.et_vcode)).setText(mRoutes.lastCode(RpTestSupport.PHONE));
        click(checkAuth.findViewById(R.id.btn_next));
        resetTo(next(checkAuth, ResetPwdActivity.class).get(), "445566");
        assertEquals(true, check(uid, "445566"));
    }

    /**
     * Fills the reset grid, submits, and blocks until the screen finishes, so the caller can check
     * the new password right away.
     */
    private static void resetTo(ResetPwdActivity reset, String pwd) {
        ((GridPasswordView) reset.findViewById(R.id.gpv_pswd)).getEditText().setText(pwd);
        click(reset.findViewById(R.id.btn_next));
        waitFor(() -> reset.isFinishing());
    }

    /** Whether the server accepts the pay password. */
    static boolean check(String uid, String pwd) {
        // A one-slot array lets the anonymous callback hand its result out; null means no answer
        // yet, which is what waitFor polls on.
        final PwdCheckResponse[] result = new PwdCheckResponse[1];
        WalletHttpManager.checkPayPwd(RuntimeEnvironment.getApplication(), uid, RpTestSupport.TOKEN, pwd,
                new OkHttpModelCallBack<PwdCheckResponse>() {
                    @Override
                    public void onSuccess(PwdCheckResponse m) {
                        result[0] = m;
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // A failed request becomes an AssertionError instead of a false result, so
                        // false only ever means the server answered that the password is wrong.
                        throw new AssertionError(errMsg);
                    }
                });
        waitFor(() -> result[0] != null);
        // For example, after checkPassword_thenChangeIt this gives false for PWD and true for
        // 246810.
        return result[0].isSuccess();
    }
}
