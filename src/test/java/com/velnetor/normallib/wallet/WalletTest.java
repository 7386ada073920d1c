/*
 * Drives the wallet flows against RedPacketRoutes, opening MyWalletActivity through
 * JrmfWalletClient. It covers recharging with an SMS code, withdrawing on the normal page with a
 * fee confirmation or on the fast page with a branch province and city, binding a card, and the
 * security-settings entries. Dialogs are found by fragment tag through dialogOf, and deposit pages
 * by argument index through page; both poll because they appear asynchronously. The wallet stays
 * alive under the screens it starts, so several tests watch its balance text update after a child
 * screen finishes. Balances are checked both on screen and at the backend.
 */
package com.velnetor.normallib.wallet;

import static com.velnetor.normallib.RpTestSupport.click;
import static com.velnetor.normallib.RpTestSupport.host;
import static com.velnetor.normallib.RpTestSupport.next;
import static com.velnetor.normallib.RpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velnetor.normallib.R;
import com.velnetor.normallib.RpTestSupport;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.ui.AddCardFirsstActivity;
import com.velnetor.normallib.wallet.fragment.GetDepositFragment;
import com.velnetor.normallib.wallet.ui.AddCardFirstActivity;
import com.velnetor.normallib.wallet.ui.GetDepositActivity;
import com.velnetor.normallib.wallet.ui.MyWalletActivity;
import com.velnetor.normallib.wallet.ui.PwdCheckActivity;
import com.velnetor.normallib.wallet.ui.RechargeActivity;
import com.velnetor.normallib.wallet.ui.SecureSettingActivity;
import com.velnetor.normallib.wallet.ui.SetPayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.RedPacketRoutes;

/**
 * The wallet: open it, recharge from a card with the SMS code, withdraw (normal with fee, fast with the branch
 * city), security settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTest {

    private RedPacketRoutes mRoutes;

    @Before
    public void setUp() {
        mRoutes = RpTestSupport.setUp();
    }

    @Test
    public void openWallet_showsBalanceAndTrades() {
        String uid = RpTestSupport.richUser(mRoutes, "50.00");
        MyWalletActivity wallet = openWallet(uid);
        // The balance text fills in asynchronously, so it is polled rather than read once.
        waitFor(() -> "50.00".equals(text(wallet, R.id.tv_balance)));
        ListView trades = wallet.findViewById(R.id.listView);
        // one recharge + the footer
        waitFor(() -> trades.getAdapter().getCount() == 2);
    }

    @Test
    public void recharge_fromCardWithSmsCode() {
        // The balance starts at 10.00, and the wallet screen is kept so its balance can be
        // watched.
        String uid = RpTestSupport.richUser(mRoutes, "10.00");
        MyWalletActivity wallet = openWallet(uid);
        // askRecharge leaves the SMS-code dialog pending; its grid takes the code the backend
        // issued for PHONE, and 10.00 + 20 = 30.00 must reach both the screen and the backend.
        RechargeActivity recharge = askRecharge(wallet, "20");

        Dialog dialog = dialogOf(recharge, "input_pwd");
        ((GridPasswordView) dialog.findViewById(R.id.gpv_pswd)).getEditText().setText(mRoutes.lastCode(RpTestSupport.PHONE));
        waitFor(() -> "30.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("30.00", mRoutes.balance(uid));
    }

    @Test
    public void recharge_secondAmountConfirmsItsOwnTrade() {
        String uid = RpTestSupport.richUser(mRoutes, "10.00");
        MyWalletActivity wallet = openWallet(uid);
        RechargeActivity recharge = askRecharge(wallet, "20");
        // the user closes the code dialog and asks for a smaller amount
        dialogOf(recharge, "input_pwd").cancel();
        ((EditText) recharge.findViewById(R.id.cet_money)).setText("5");
        // The second request is for 5, and lastCode is read only after it.
        click(recharge.findViewById(R.id.btn_next));

        Dialog dialog = dialogOf(recharge, "input_pwd");
        ((GridPasswordView) dialog.findViewById(R.id.gpv_pswd)).getEditText().setText(mRoutes.lastCode(RpTestSupport.PHONE));
        // 10.00 + 5 = 15.00 shows the code confirmed the 5 trade; a balance of 30.00 would instead
        // mean the 20 was charged.
        waitFor(() -> "15.00".equals(mRoutes.balance(uid)));
    }

    @Test
    public void withdraw_normalWithFee() {
        String uid = RpTestSupport.richUser(mRoutes, "50.00");
        MyWalletActivity wallet = openWallet(uid);
        waitFor(() -> "50.00".equals(text(wallet, R.id.tv_balance)));
        click(wallet.findViewById(R.id.btn_withdraw));
        GetDepositActivity deposit = next(wallet, GetDepositActivity.class).get();
        // Page 0 of GetDepositActivity is the normal withdrawal; the card row turning visible
        // shows the card has loaded.
        View page = page(deposit, 0);
        waitFor(() -> page.findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.cet_get_money)).setText("10");
        click(page.findViewById(R.id.btn_next));

        // fee confirmation, then the pay password
        AlertDialog fee = (AlertDialog) dialogOf(deposit, "input_pwd_error");
        // Accepting the fee is what brings up the password dialog.
        click(fee.getButton(AlertDialog.BUTTON_POSITIVE));
        Dialog pwd = dialogOf(deposit, "input_pwd");
        ((GridPasswordView) pwd.findViewById(R.id.gpv_pswd)).getEditText().setText(RpTestSupport.PWD);
        waitFor(() -> deposit.isFinishing());
        // 50.00 - 10 = 40.00 at the backend, and the still-open wallet then refreshes to the same
        // figure.
        assertEquals("40.00", mRoutes.balance(uid));
        waitFor(() -> "40.00".equals(text(wallet, R.id.tv_balance)));
    }

    @Test
    public void withdraw_fastNeedsBranchCity() {
        String uid = RpTestSupport.richUser(mRoutes, "50.00");
        MyWalletActivity wallet = openWallet(uid);
        waitFor(() -> "50.00".equals(text(wallet, R.id.tv_balance)));
        GetDepositActivity.start(wallet);
        GetDepositActivity deposit = next(wallet, GetDepositActivity.class).get();
        // tv_out switches to page 1, the fast withdrawal, where a branch province and city are
        // chosen before next.
        click(deposit.findViewById(R.id.tv_out));
        View page = page(deposit, 1);
        waitFor(() -> page.findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.cet_get_money)).setText("5");
        click(page.findViewById(R.id.ll_sub_bank_province));
        // The province sheet is picked before the city sheet is opened; both come up as list
        // dialogs that pick reads.
        pick("广东");
        click(page.findViewById(R.id.ll_sub_bank_city));
        pick("深圳");
        assertEquals("深圳", ((TextView) page.findViewById(R.id.tv_sub_bank_city)).getText().toString());
        click(page.findViewById(R.id.btn_next));
        Dialog pwd = dialogOf(deposit, "input_pwd");
        ((GridPasswordView) pwd.findViewById(R.id.gpv_pswd)).getEditText().setText(RpTestSupport.PWD);
        waitFor(() -> deposit.isFinishing());
        // 50.00 - 5 = 45.00.
        assertEquals("45.00", mRoutes.balance(uid));
    }

    @Test
    public void bindCardFromWithdraw_rechargeAndWithdrawShowIt() {
        // A new user has no card, so both the recharge screen and withdraw page 0 show the
        // add-card row before binding.
        String uid = RpTestSupport.newUser();
        MyWalletActivity wallet = openWallet(uid);
        click(wallet.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class).get();
        waitFor(() -> recharge.findViewById(R.id.ll_add_card).getVisibility() == View.VISIBLE);
        // The recharge screen stays open under the withdraw screen so it can be seen to refresh
        // after the bind.
        click(wallet.findViewById(R.id.btn_withdraw));
        GetDepositActivity deposit = next(wallet, GetDepositActivity.class).get();
        View page = page(deposit, 0);
        waitFor(() -> page.findViewById(R.id.ll_add_card).getVisibility() == View.VISIBLE);

        // The card number goes on the first screen, then name, ID and phone on
        // AddCardFirsstActivity, then the SMS code in the code dialog.
        click(page.findViewById(R.id.ll_add_card));
        AddCardFirstActivity addCard = next(deposit, AddCardFirstActivity.class).get();
        ((FloatingLabelTextView) addCard.findViewById(R.id.ftv_cardno)).setText(RpTestSupport.CARD_NO);
        click(addCard.findViewById(R.id.btn_next_step1));
        AddCardFirsstActivity first = next(addCard, AddCardFirsstActivity.class).get();
        ((FloatingLabelTextView) first.findViewById(R.id.ftv_username)).setText(RpTestSupport.NAME);
        ((FloatingLabelTextView) first.findViewById(R.id.ftv_identityno)).setText(RpTestSupport.ID_NO);
        ((FloatingLabelTextView) first.findViewById(R.id.ftv_phone)).setText(RpTestSupport.PHONE);
        click(first.findViewById(R.id.btn_next));
        Dialog code = RpTestSupport.codeDialog();
        ((EditText) code.findViewById(R.id.cet_code)).setText(mRoutes.lastCode(RpTestSupport.PHONE));
        click(code.findViewById(R.id.btn_next));
        waitFor(() -> first.isFinishing());
        // Android hands the bind result back to the add-card screen
        shadowOf(addCard).receiveResult(first.getIntent(), shadowOf(first).getResultCode(), null);

        // Both the withdraw page and the still-open recharge screen must swap the add-card row for
        // the card row.
        waitFor(() -> page.findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE);
        waitFor(() -> recharge.findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recharge.findViewById(R.id.ll_add_card).getVisibility());
    }

    @Test
    public void securitySettings_changePasswordEntry() {
        // richUser has a password, so settings hide the set entry and show the change entry, and
        // the change entry leads to PwdCheckActivity.
        String uid = RpTestSupport.richUser(mRoutes, "1.00");
        openWallet(uid);
        Activity host = host();
        SecureSettingActivity.launch(host);
        SecureSettingActivity secure = next(host, SecureSettingActivity.class).get();
        waitFor(() -> secure.findViewById(R.id.rl_set_pwd).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, secure.findViewById(R.id.rl_update_pwd).getVisibility());
        click(secure.findViewById(R.id.rl_update_pwd));
        next(secure, PwdCheckActivity.class);
    }

    @Test
    public void securitySettings_setPasswordWhenNone() {
        // A user with a card but no password sees the set entry; after PWD is entered twice, the
        // change entry appears.
        String uid = RpTestSupport.newUser();
        RpTestSupport.bindCard(mRoutes, uid);
        openWallet(uid);
        Activity host = host();
        SecureSettingActivity.launch(host);
        SecureSettingActivity secure = next(host, SecureSettingActivity.class).get();
        waitFor(() -> secure.findViewById(R.id.rl_set_pwd).getVisibility() == View.VISIBLE);
        click(secure.findViewById(R.id.rl_set_pwd));
        SetPayPwdActivity set = next(secure, SetPayPwdActivity.class).get();
        ((EditText) set.findViewById(R.id.cet_pwd)).setText(RpTestSupport.PWD);
        ((EditText) set.findViewById(R.id.cet_confirm_pwd)).setText(RpTestSupport.PWD);
        click(set.findViewById(R.id.btn_confirm));
        waitFor(() -> set.isFinishing());
        // the settings screen refreshes: the password now exists
        waitFor(() -> secure.findViewById(R.id.rl_update_pwd).getVisibility() == View.VISIBLE);
    }

    /**
     * Starts the wallet through the client entry point from a bare host and returns the
     * MyWalletActivity it started.
     */
    private static MyWalletActivity openWallet(String uid) {
        Activity host = host();
        JrmfWalletClient.intentWallet(host, uid, RpTestSupport.TOKEN, "张三", null);
        return next(host, MyWalletActivity.class).get();
    }

    /** Opens recharge from the wallet and asks for the amount from the first card. */
    private static RechargeActivity askRecharge(MyWalletActivity wallet, String amount) {
        click(wallet.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class).get();
        // Waits for the card row, so the amount is entered once the card has loaded.
        waitFor(() -> recharge.findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE);
        ((EditText) recharge.findViewById(R.id.cet_money)).setText(amount);
        click(recharge.findViewById(R.id.btn_next));
        return recharge;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the tag names a DialogFragment whose dialog is showing, then returns that
     * dialog; the recharge code dialog and the withdraw fee and password dialogs are all found
     * this way.
     */
    private static Dialog dialogOf(FragmentActivity activity, String tag) {
        waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing();
        });
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Waits until the deposit fragment for the index has a view, then returns it; find gives null
     * until then.
     */
    private static View page(FragmentActivity activity, int index) {
        waitFor(() -> find(activity, index) != null);
        return find(activity, index);
    }

    private static View find(FragmentActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their "index" argument: 0 is the normal withdrawal and 1 the
            // fast one in these tests.
            if (f instanceof GetDepositFragment && f.getArguments().getInt("index") == index && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Picks a row of the province / city sheet. */
    private static void pick(String name) {
        // Waits for the newest dialog to be showing, with a non-empty list as the first child of
        // its content.
        waitFor(() -> {
            Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.content) != null
                    && listOf(d) != null && listOf(d).getAdapter().getCount() > 0;
        });
        ListView list = listOf(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are compared to the name with equals, so a row only matches if its
            // item is that exact string.
            if (name.equals(list.getAdapter().getItem(i))) {
                // performItemClick runs the list's item listener as a tap would, and idle lets the
                // choice apply before the caller goes on.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                RpTestSupport.idle();
                return;
            }
        }
        // A name with no matching row fails the test and names the row.
        throw new AssertionError("no row " + name);
    }

    private static ListView listOf(Dialog d) {
        // Only the first child of the content view is checked; anything else gives null, which
        // keeps pick waiting.
        View v = ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        return v instanceof ListView ? (ListView) v : null;
    }
}
