/*
 * Robolectric tests for the wallet screens: the overview, top-up, withdraw and the trade record
 * list. Each test prepares the account on the server through MineUserTestSupport helpers such as
 * credit, certify, bindPay and setPayPassword. It then drives the screen and checks toasts
 * together with the server balance. The withdraw helper runs the full UI sequence: the button, the
 * confirm dialog, then the password on the keypad popup. details keeps only the adapter records
 * with type 2.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.balance;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.bindPay;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.certify;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.confirmDialog;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.credit;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.ok;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.popup;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.setPayPassword;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.settle;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.UserInfoBean;
import com.base.util.RSAAndroid;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineWalletRecordAdapter;
import com.jalrovia.app.ui.mine.bean.MineWalletRecordItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Wallet: the balance and counts, top-up through Alipay and WeChat (both end unpaid here), withdraw
 * with the pay password sent RSA-encrypted, records filtered by trade type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineWalletTest {

    @Test
    public void walletShowsBalanceCouponsAndBoundAccounts() throws Exception {
        UserInfoBean user = login();
        credit(user, 20);
        bindPay(user, "WECHAT");
        MineWalletActivity activity = start(MineWalletActivity.class, new Intent());
        TextView balance = activity.findViewById(R.id.tv_balance);
        // Waits for the credited 20 to appear as "20.0" before checking the counters, which come
        // from the same load.
        waitFor(() -> "20.0".equals(balance.getText().toString()));
        // a new account holds two coupons
        assertEquals("卡券（张）\n2", ((TextView) activity.findViewById(R.id.tv_coupon)).getText().toString());
        // After one bindPay call the bound-account counter shows 1.
        assertEquals("银行卡（张）\n1", ((TextView) activity.findViewById(R.id.tv_bank)).getText().toString());
        click(activity.findViewById(R.id.tv_reduce));
        assertEquals(MineWalletReduceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topUpEndsUnpaidWithoutThePayApps() throws Exception {
        UserInfoBean user = login();
        MineWalletAddActivity activity = start(MineWalletAddActivity.class, new Intent());
        waitFor(() -> "账户余额：¥0.0".equals(((TextView) activity.findViewById(R.id.tv_balance)).getText().toString()));
        click(activity.findViewById(R.id.tv_add));
        // With no amount entered the top-up is refused with a toast before any payment starts.
        assertEquals("充值金额有误", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_price)).setText("50");
        // Alipay (the default): the server prepares the order, the Alipay stand-in answers unpaid
        click(activity.findViewById(R.id.tv_add));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // WeChat: the WeChat app is absent
        click(activity.findViewById(R.id.tv_pay_wx));
        click(activity.findViewById(R.id.tv_add));
        waitFor(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Neither failed attempt changed the server balance, which stays at 0.
        assertEquals(0, balance(user), 0);
    }

    @Test
    public void withdrawTakesThePayPasswordAndRefusesAWrongOne() throws Exception {
        UserInfoBean user = login();
        credit(user, 20);
        certify(user);
        bindPay(user, "WECHAT");
        setPayPassword(user, "123456");
        MineWalletReduceActivity activity = start(MineWalletReduceActivity.class, new Intent());
        waitFor(() -> "账户余额：¥20.0".equals(((TextView) activity.findViewById(R.id.tv_balance)).getText().toString()));
        ((RadioButton) activity.findViewById(R.id.rb_wx)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_price)).setText("5");

        withdraw(activity, "654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused password leaves the balance at its credited 20.
        assertEquals(20, balance(user), 0);

        withdraw(activity, "123456");
        waitFor(activity::isFinishing);
        // Withdrawing 5 from 20 leaves 15 on the server.
        assertEquals(15, balance(user), 0);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawAsksToBindAnUnboundAccount() throws Exception {
        UserInfoBean user = login();
        credit(user, 20);
        certify(user);
        MineWalletReduceActivity activity = start(MineWalletReduceActivity.class, new Intent());
        waitFor(() -> "账户余额：¥20.0".equals(((TextView) activity.findViewById(R.id.tv_balance)).getText().toString()));
        // Settles before typing, so the loaded screen is not still changing when the amount is
        // entered.
        settle();
        ((EditText) activity.findViewById(R.id.et_price)).setText("5");
        click(activity.findViewById(R.id.tv_reduce));
        assertEquals("确定提现吗？", confirmDialog());
        // No account is bound and WeChat was not selected, so a second dialog follows the confirm.
        // Its started intent carries type 2.
        assertEquals("暂未绑定支付宝，是否前往绑定？", confirmDialog());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", -1));
    }

    @Test
    public void recordsAreFilteredByTradeType() throws Exception {
        UserInfoBean user = login();
        credit(user, 30);
        bindPay(user, "WECHAT");
        bindPay(user, "ALI");
        setPayPassword(user, "123456");
        String psd = RSAAndroid.encryptByPublicKeyForSpiltStr("123456");
        // Two withdrawals made directly on the server, 5 by Alipay and 7 by WeChat, each with the
        // RSA-encrypted password, give the list two records.
        ok(call(user.accessToken, "POST", "account/transfer/withdraw", "{\"total\":5,\"TransType\":\"ALIPAYTRANSFER\",\"payPassword\":\"" + psd + "\"}"));
        ok(call(user.accessToken, "POST", "account/transfer/withdraw", "{\"total\":7,\"TransType\":\"WECHATTRANSFER\",\"payPassword\":\"" + psd + "\"}"));

        MineWalletRecordActivity activity = start(MineWalletRecordActivity.class, new Intent());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Only type-2 records are counted, and the two withdrawals made above account for both.
        waitFor(() -> details(recycler).size() == 2);

        click(activity.findViewById(R.id.tv_date));
        waitFor(() -> popup() != null);
        View pop = popup();
        NumberPicker picker = pop.findViewById(R.id.picker_view);
        // 0 is the added "全部", then the server's trade types
        assertEquals("全部", picker.getDisplayedValues()[0]);
        // The WeChat withdrawal entry is found by its label, because its index depends on the list
        // the server sends.
        int wx = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf("提现到微信");
        picker.setValue(wx);
        click(pop.findViewById(R.id.tv_picker_confirm));
        assertEquals("提现到微信", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        waitFor(() -> details(recycler).size() == 1);
        assertEquals("WECHATTRANSFER", details(recycler).get(0).tradeType);
        // The single record left is the 7 sent by WeChat.
        assertEquals(7, details(recycler).get(0).total, 0);
    }

    private static List<MineWalletRecordItemBean> details(RecyclerView recycler) {
        List<MineWalletRecordItemBean> data = ((MineWalletRecordAdapter) recycler.getAdapter()).getData();
        // Keeps only records whose type is 2, dropping the rest from the list that getData
        // returned.
        data.removeIf(b -> b.type != 2);
        return data;
    }

    /** The withdraw button, the confirm dialog, then the password on the keypad pop. */
    private static void withdraw(MineWalletReduceActivity activity, String password) throws Exception {
        click(activity.findViewById(R.id.tv_reduce));
        // Answers the confirm dialog before the keypad popup appears.
        confirmDialog();
        waitFor(() -> popup() != null && popup().findViewById(R.id.gridView) != null);
        GridView grid = popup().findViewById(R.id.gridView);
        for (char c : password.toCharArray()) {
            // Same keypad mapping as the pay password screens: '1'..'9' go to cells 0..8 and '0'
            // to cell 10.
            int position = c == '0' ? 10 : c - '1';
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
        // Lets the password submission run before the caller checks toasts or the balance.
        settle();
    }
}
