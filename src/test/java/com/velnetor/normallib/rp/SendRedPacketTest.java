/*
 * Drives the send screens end to end. SendSingleEnvelopesActivity or SendGroupEnvelopesActivity
 * takes the amount, and PayTypeActivity charges either the change, with the pay password, or a
 * bound card, with an SMS code. The send screen then finishes with RESULT_OK and an intent
 * carrying envelopesID and envelopeType. Afterwards the tests read balances from RedPacketRoutes
 * and have other users open the envelope through RpTestSupport.open to check how it was split. The
 * assertions give envelopeType 2 for single, 1 for lucky group and 0 for normal group packets.
 * Filling the pay grid is enough to submit, so no confirm click follows it.
 */
package com.velnetor.normallib.rp;

import static com.velnetor.normallib.RpTestSupport.click;
import static com.velnetor.normallib.RpTestSupport.next;
import static com.velnetor.normallib.RpTestSupport.userIntent;
import static com.velnetor.normallib.RpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.RpTestSupport;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.RpInfoModel;
import com.velnetor.normallib.rp.ui.PayTypeActivity;
import com.velnetor.normallib.rp.ui.SendGroupEnvelopesActivity;
import com.velnetor.normallib.rp.ui.SendSingleEnvelopesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import backend.RedPacketRoutes;

/**
 * Sending red packets: single, group lucky and group normal, paid by change with the pay password or by card
 * with an SMS code; receivers then open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendRedPacketTest {

    private RedPacketRoutes mRoutes;

    @Before
    public void setUp() {
        mRoutes = RpTestSupport.setUp();
    }

    @Test
    public void sendSingle_payByChangeWithPassword() {
        String sender = RpTestSupport.richUser(mRoutes, "50.00");
        String receiver = RpTestSupport.newUser();
        // putInSingle has already pressed put-in; the send screen stays under the pay screen until
        // the payment finishes it.
        Activity single = putInSingle(sender, receiver, "8.88");
        assertEquals("8.88", ((TextView) single.findViewById(R.id.tv_amount)).getText().toString());

        PayTypeActivity pay = next(single, PayTypeActivity.class).get();
        // The pay screen echoes the amount, and its password grid is shown because the sender has
        // enough change.
        assertEquals("8.88", ((TextView) pay.findViewById(R.id.tv_redenvelope_amount)).getText().toString());
        GridPasswordView grid = pay.findViewById(R.id.gpv_pswd);
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.getEditText().setText(RpTestSupport.PWD);

        // The send screen, not the pay screen, is the one that finishes and carries the result.
        waitFor(() -> single.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        Intent result = shadowOf(single).getResultIntent();
        String envelopeId = result.getStringExtra("envelopesID");
        assertNotNull(envelopeId);
        assertEquals(2, result.getIntExtra("envelopeType", -1));
        // 50.00 - 8.88 = 41.12; the receiver then gets the whole 8.88, and hasLeft 0 shows nothing
        // remains.
        assertEquals("41.12", mRoutes.balance(sender));

        RpInfoModel opened = open(receiver, envelopeId);
        assertEquals("8.88", opened.grabMoney);
        assertEquals(0, opened.hasLeft);
        assertEquals("8.88", mRoutes.balance(receiver));
    }

    @Test
    public void sendSingle_payByCardWithSmsCode() {
        // A new user with a bound card and a password but no change; the balance still reading
        // 0.00 afterwards shows that the card paid.
        String sender = RpTestSupport.newUser();
        RpTestSupport.bindCard(mRoutes, sender);
        RpTestSupport.setPwd(sender);
        Activity single = putInSingle(sender, RpTestSupport.newUser(), "5");

        PayTypeActivity pay = next(single, PayTypeActivity.class).get();
        // no change: the bound card is chosen
        assertTrue(((TextView) pay.findViewById(R.id.tv_paytype_name)).getText().toString().startsWith("工商银行"));
        // Pressing pay on the card sends an SMS code. The wait needs both the code at the backend
        // and the countdown on tv_forget_pswd; the grid then takes the code instead of the
        // password.
        click(pay.findViewById(R.id.btn_pay));
        waitFor(() -> mRoutes.lastCode(RpTestSupport.PHONE) != null
                && ((TextView) pay.findViewById(R.id.tv_forget_pswd)).getText().toString().endsWith("秒后重试"));
        GridPasswordView grid = pay.findViewById(R.id.gpv_pswd);
        grid.getEditText().setText(mRoutes.lastCode(RpTestSupport.PHONE));

        waitFor(() -> single.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        assertEquals("0.00", mRoutes.balance(sender));
    }

    @Test
    public void sendGroup_lucky() {
        String sender = RpTestSupport.richUser(mRoutes, "20.00");
        Activity group = openGroup(sender);
        ((EditText) group.findViewById(R.id.et_peak_num)).setText("3");
        ((EditText) group.findViewById(R.id.et_peak_amount)).setText("3.00");
        // For lucky packets the typed amount is the total, so the shown sum equals 3.00.
        assertEquals("3.00", ((TextView) group.findViewById(R.id.tv_amount_for_show)).getText().toString());
        click(group.findViewById(R.id.btn_putin));

        PayTypeActivity pay = next(group, PayTypeActivity.class).get();
        ((GridPasswordView) pay.findViewById(R.id.gpv_pswd)).getEditText().setText(RpTestSupport.PWD);
        waitFor(() -> group.isFinishing());
        Intent result = shadowOf(group).getResultIntent();
        assertEquals(1, result.getIntExtra("envelopeType", -1));
        // 20.00 - 3.00 = 17.00.
        assertEquals("17.00", mRoutes.balance(sender));

        String envelopeId = result.getStringExtra("envelopesID");
        // Single shares are not asserted, only their sum; BigDecimal equals also compares scale,
        // and adding scale-2 values keeps scale 2, so 3.00 matches.
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < 3; i++) {
            sum = sum.add(new BigDecimal(open(RpTestSupport.newUser(), envelopeId).grabMoney));
        }
        assertEquals(new BigDecimal("3.00"), sum);
        assertEquals(0, open(RpTestSupport.newUser(), envelopeId).hasLeft);
    }

    @Test
    public void sendGroup_normal() {
        String sender = RpTestSupport.richUser(mRoutes, "20.00");
        Activity group = openGroup(sender);
        TextView type = group.findViewById(R.id.tv_peak_type);
        Spanned text = (Spanned) type.getText();
        // The type line's first clickable span switches to a fixed amount per share, and the
        // amount label changes to the per-share label.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(type);
        assertEquals("单个金额", ((TextView) group.findViewById(R.id.tv_peak_amount_icon)).getText().toString());
        ((EditText) group.findViewById(R.id.et_peak_num)).setText("3");
        ((EditText) group.findViewById(R.id.et_peak_amount)).setText("1.50");
        // Normal packets multiply: 3 × 1.50 = 4.50 is shown and charged, leaving 20.00 - 4.50 =
        // 15.50, and each grab gets 1.50.
        assertEquals("4.50", ((TextView) group.findViewById(R.id.tv_amount_for_show)).getText().toString());
        click(group.findViewById(R.id.btn_putin));

        PayTypeActivity pay = next(group, PayTypeActivity.class).get();
        assertEquals("4.50", ((TextView) pay.findViewById(R.id.tv_redenvelope_amount)).getText().toString());
        ((GridPasswordView) pay.findViewById(R.id.gpv_pswd)).getEditText().setText(RpTestSupport.PWD);
        waitFor(() -> group.isFinishing());
        Intent result = shadowOf(group).getResultIntent();
        assertEquals(0, result.getIntExtra("envelopeType", -1));
        assertEquals("15.50", mRoutes.balance(sender));
        assertEquals("1.50", open(RpTestSupport.newUser(), result.getStringExtra("envelopesID")).grabMoney);
    }

    @Test
    public void wrongPassword_showsRetryDialog() {
        String sender = RpTestSupport.richUser(mRoutes, "10.00");
        Activity single = putInSingle(sender, RpTestSupport.newUser(), "1");
        PayTypeActivity pay = next(single, PayTypeActivity.class).get();
        ((GridPasswordView) pay.findViewById(R.id.gpv_pswd)).getEditText().setText("000000");
        // The error dialog tagged pwd_error appears and the balance stays at 10.00, so nothing was
        // charged.
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("pwd_error") != null);
        assertEquals("10.00", mRoutes.balance(sender));
    }

    @Test
    public void payScreenHandedASecondEnvelope_paysThatOne() {
        String sender = RpTestSupport.richUser(mRoutes, "10.00");
        String receiver = RpTestSupport.newUser();
        Activity first = putInSingle(sender, receiver, "1");
        // Keeps the controller of the first pay screen so the second envelope's intent can be
        // delivered to it through newIntent.
        ActivityController<PayTypeActivity> pay = next(first, PayTypeActivity.class);

        // the single-top pay screen is started again for a second envelope
        Activity second = putInSingle(sender, receiver, "2");
        // The second send screen starts its own pay screen; its intent is taken from the shadow
        // and handed to the existing pay screen.
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        pay.newIntent(shadowOf(second).getNextStartedActivity());
        assertEquals("2.00", ((TextView) pay.get().findViewById(R.id.tv_redenvelope_amount)).getText().toString());

        ((GridPasswordView) pay.get().findViewById(R.id.gpv_pswd)).getEditText().setText(RpTestSupport.PWD);
        // Only the 2.00 envelope is paid: 10.00 - 2.00 = 8.00.
        waitFor(() -> "8.00".equals(mRoutes.balance(sender)));
    }

    static Activity openSingle(String sender, String receiver) {
        Intent intent = userIntent(SendSingleEnvelopesActivity.class, sender);
        intent.putExtra("TargetId", receiver);
        Activity activity = Robolectric.buildActivity(SendSingleEnvelopesActivity.class, intent).setup().get();
        // Lets pending work from setup run before the caller types into the screen.
        RpTestSupport.idle();
        return activity;
    }

    /** Opens the single send screen, enters the amount and puts it in. */
    static Activity putInSingle(String sender, String receiver, String amount) {
        Activity single = openSingle(sender, receiver);
        ((EditText) single.findViewById(R.id.et_amount)).setText(amount);
        click(single.findViewById(R.id.btn_putin));
        return single;
    }

    /**
     * The group gets 5 members through group_num; the wait on the member-count text shows the
     * screen has applied it before any field is filled.
     */
    static Activity openGroup(String sender) {
        Intent intent = userIntent(SendGroupEnvelopesActivity.class, sender);
        intent.putExtra("TargetId", "group-1");
        intent.putExtra("group_num", 5);
        Activity activity = Robolectric.buildActivity(SendGroupEnvelopesActivity.class, intent).setup().get();
        waitFor(() -> "本群共5人".equals(((TextView) activity.findViewById(R.id.tv_group_member_num)).getText().toString()));
        return activity;
    }

    /**
     * The returned model gives grabMoney and hasLeft, which the tests assert on.
     */
    static RpInfoModel open(String uid, String envelopeId) {
        return RpTestSupport.open(uid, envelopeId);
    }
}
