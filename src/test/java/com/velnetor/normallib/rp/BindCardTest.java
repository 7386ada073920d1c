/*
 * Drives the bank-card binding screens against the server with Robolectric. A new user enters a
 * card number, then name, identity number and phone, then the SMS code, and after that is sent on
 * to set a pay password. A user who already has a real name only enters a phone number.
 * Certification with name and identity number opens the add-card screen with a tip that shows the
 * name. Each result is checked through the next activity started, the finishing state, and a card
 * count read through the wallet HTTP API.
 */
package com.velnetor.normallib.rp;

import static com.velnetor.normallib.RpTestSupport.click;
import static com.velnetor.normallib.RpTestSupport.next;
import static com.velnetor.normallib.RpTestSupport.userIntent;
import static com.velnetor.normallib.RpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.RpTestSupport;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.rp.ui.AddCardActivity;
import com.velnetor.normallib.rp.ui.AddCardFirsstActivity;
import com.velnetor.normallib.rp.ui.AddCardSecondActivity;
import com.velnetor.normallib.rp.ui.CertificationActivity;
import com.velnetor.normallib.rp.ui.SettingPswdActivity;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.AccountListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.RedPacketRoutes;

/**
 * Binding a bank card after an SMS code (new user: name, ID and phone; real-named user: phone only) and
 * real-name certification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindCardTest {

    /**
     * A different number from RpTestSupport.CARD_NO, so adding it to a user who already has a card
     * gives 2 cards.
     */
    private static final String NEW_CARD = "6228480000000000000";
    private RedPacketRoutes mRoutes;

    @Before
    public void setUp() {
        // The routes are kept so that SMS codes can be read with lastCode.
        mRoutes = RpTestSupport.setUp();
    }

    @Test
    public void bindCard_newUser_namePhoneAndSmsCode() {
        String uid = RpTestSupport.newUser();
        // userIntent also saves the user as current, so screens started later without extras know
        // who it is.
        AddCardActivity addCard = Robolectric.buildActivity(AddCardActivity.class, userIntent(AddCardActivity.class, uid)).setup().get();
        ((FloatingLabelTextView) addCard.findViewById(R.id.ftv_cardno)).setText(NEW_CARD);
        // click waits out the double-click guard before clicking; the next screen is then found
        // with next.
        click(addCard.findViewById(R.id.btn_next_step1));

        AddCardFirsstActivity first = next(addCard, AddCardFirsstActivity.class).get();
        ((FloatingLabelTextView) first.findViewById(R.id.ftv_username)).setText(RpTestSupport.NAME);
        ((FloatingLabelTextView) first.findViewById(R.id.ftv_identityno)).setText(RpTestSupport.ID_NO);
        ((FloatingLabelTextView) first.findViewById(R.id.ftv_phone)).setText(RpTestSupport.PHONE);
        click(first.findViewById(R.id.btn_next));
        // The code for RpTestSupport.PHONE was issued by the request that the next button sent.
        enterCode(RpTestSupport.codeDialog());

        // The screen finishes after a successful bind, and a result code is only there to check
        // once it is finishing.
        waitFor(() -> first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        // no pay password yet: set it next
        next(first, SettingPswdActivity.class);
        // Exactly one card, the one bound through these screens.
        assertEquals(1, cards(uid));
    }

    @Test
    public void bindCard_realNamedUser_phoneAndSmsCode() {
        String uid = RpTestSupport.newUser();
        // Binds CARD_NO over HTTP and sets the pay password, giving the user a real name and one
        // card first.
        RpTestSupport.bindCard(mRoutes, uid);
        RpTestSupport.setPwd(uid);
        // The realname extra sends the flow to the phone-only screen instead of the name and ID
        // screen.
        Intent intent = userIntent(AddCardActivity.class, uid).putExtra("realname", RpTestSupport.NAME);
        AddCardActivity addCard = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
        ((FloatingLabelTextView) addCard.findViewById(R.id.ftv_cardno)).setText(NEW_CARD);
        click(addCard.findViewById(R.id.btn_next_step1));

        AddCardSecondActivity second = next(addCard, AddCardSecondActivity.class).get();
        ((FloatingLabelTextView) second.findViewById(R.id.ftv_phone)).setText("13900002222");
        click(second.findViewById(R.id.btn_next_step2));
        Dialog dialog = RpTestSupport.codeDialog();
        ((EditText) dialog.findViewById(R.id.cet_code)).setText(mRoutes.lastCode("13900002222"));
        click(dialog.findViewById(R.id.btn_next));
        waitFor(() -> second.isFinishing());
        // 2 cards: CARD_NO from bindCard plus NEW_CARD from these screens.
        assertEquals(2, cards(uid));
    }

    @Test
    public void realNameCertification_thenAddCard() {
        String uid = RpTestSupport.newUser();
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class,
                userIntent(CertificationActivity.class, uid)).setup().get();
        ((FloatingLabelTextView) cert.findViewById(R.id.ftv_realname)).setText(RpTestSupport.NAME);
        ((FloatingLabelTextView) cert.findViewById(R.id.ftv_identityno)).setText(RpTestSupport.ID_NO);
        click(cert.findViewById(R.id.btn_next));

        AddCardActivity addCard = next(cert, AddCardActivity.class).get();
        // The tip contains the certified name, so the name must have been passed on from the
        // certification screen.
        assertEquals("请用" + RpTestSupport.NAME + "名下银行储蓄卡",
                ((android.widget.TextView) addCard.findViewById(R.id.tv_tips)).getText().toString());
        // Certification closes itself once it has opened the add-card screen.
        assertTrue(cert.isFinishing());
    }

    private void enterCode(Dialog dialog) {
        ((EditText) dialog.findViewById(R.id.cet_code)).setText(mRoutes.lastCode(RpTestSupport.PHONE));
        click(dialog.findViewById(R.id.btn_next));
    }

    private static int cards(String uid) {
        // One-slot array the callback fills; waitFor polls until it is set.
        final AccountListModel[] list = new AccountListModel[1];
        WalletHttpManager.getBankCardList(RuntimeEnvironment.getApplication(), uid, RpTestSupport.TOKEN,
                new OkHttpModelCallBack<AccountListModel>() {
                    @Override
                    public void onSuccess(AccountListModel m) {
                        list[0] = m;
                    }

                    @Override
                    public void onFail(String errMsg) {
                        throw new AssertionError(errMsg);
                    }
                });
        waitFor(() -> list[0] != null);
        // Counts the entries in the server's card list for this user.
        return list[0].accountList.size();
    }
}
