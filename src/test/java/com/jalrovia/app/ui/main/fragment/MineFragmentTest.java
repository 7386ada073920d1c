/*
 * Checks the mine tab fragment with a freshly signed-in account. The fragment runs inside a plain
 * host activity, and the test waits for the server reply to fill in the balance. It then checks
 * the header texts and clicks each entry, reading back the activity and extras each click asks
 * for. The helpers text and open both read mRoot, and open also reads mHost, so both fields must
 * be set before either helper is called.
 */
package com.jalrovia.app.ui.main.fragment;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.host;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.base.bean.UserInfoBean;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.MineUserTestSupport;
import com.jalrovia.app.ui.mine.activity.MineCollectActivity;
import com.jalrovia.app.ui.mine.activity.MineCouponActivity;
import com.jalrovia.app.ui.mine.activity.MineFansActivity;
import com.jalrovia.app.ui.mine.activity.MineInfoActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderActivity;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;
import com.jalrovia.app.ui.mine.activity.invoice.activity.MineOrderInvoiceActivity;
import com.jalrovia.app.ui.mine.activity.wallet.MineWalletActivity;
import com.jalrovia.app.ui.mine.activity.wallet.MineWalletRecordActivity;
import com.jalrovia.app.ui.mine.activity.wallet.MineWalletReduceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mine tab shows the signed-in user's info and balance from the server and opens each entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineFragmentTest {

    /**
     * Host whose started intents open reads; host(fragment) has already idled the main looper, so
     * the fragment's view exists when mRoot is read.
     */
    private MineUserTestSupport.HostActivity mHost;
    private View mRoot;

    @Test
    public void showsUserAndBalanceAndOpensEntries() throws Exception {
        // Each login makes a new account, so the counts and the balance below start from zero, and
        // stores it as the signed-in user the fragment reads.
        UserInfoBean user = login();
        MineFragment fragment = new MineFragment();
        mHost = host(fragment);
        mRoot = fragment.getView();
        // Waits until the balance shows a fresh account's zero, formatted as 0.00元, before any
        // other check runs.
        waitFor(() -> "0.00元".equals(text(R.id.tv_balance)));
        assertTrue(text(R.id.tv_name).contains(user.nickName));
        assertEquals("会员号：" + user.userNumber, text(R.id.tv_vip_ame));
        assertEquals("我发的单\n0", text(R.id.tv_mine_publish));
        assertEquals("专业特长：暂未设置", text(R.id.tv_specialty));

        // Each open consumes one started intent, so every click is checked against only the
        // activity that click asked for.
        assertEquals(MineWalletActivity.class.getName(), open(R.id.tv_mine_wallet).getComponent().getClassName());
        assertEquals(MineWalletActivity.class.getName(), open(R.id.tv_balance_add).getComponent().getClassName());
        assertEquals(MineWalletReduceActivity.class.getName(), open(R.id.tv_mine_withdraw).getComponent().getClassName());
        assertEquals(MineWalletRecordActivity.class.getName(), open(R.id.tv_today_number).getComponent().getClassName());
        assertEquals(MineOrderInvoiceActivity.class.getName(), open(R.id.tv_mine_invoice).getComponent().getClassName());
        assertEquals(MineCouponActivity.class.getName(), open(R.id.tv_mine_coupon).getComponent().getClassName());
        assertEquals(MineCollectActivity.class.getName(), open(R.id.rl_collect).getComponent().getClassName());
        // The empty id is the same extra MineInfoActivityTest passes to show one's own profile.
        Intent info = open(R.id.iv_header);
        assertEquals(MineInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("", info.getStringExtra("id"));
        Intent fans = open(R.id.rl_fans);
        assertEquals(MineFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(1, fans.getIntExtra("type", -1));
        // For the attention row only the type extra is checked: 0, where the fans row gives 1.
        assertEquals(0, open(R.id.rl_attention).getIntExtra("type", -1));
        Intent publish = open(R.id.tv_mine_publish);
        assertEquals(MineOrderActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(1, publish.getIntExtra("type", -1));
        // For the service entry only the type is checked: 2, where my published orders give 1.
        assertEquals(2, open(R.id.tv_mine_service).getIntExtra("type", -1));
        Intent setting = open(R.id.iv_setting);
        assertEquals(MineSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(0, setting.getIntExtra("type", -1));
        // For the auth entry only the type is checked: 4, where the settings icon gives 0.
        assertEquals(4, open(R.id.tv_mine_auth).getIntExtra("type", -1));
    }

    /**
     * Throws if the id is absent or not a TextView; inside waitFor such a failure counts as not
     * yet.
     */
    private String text(int id) {
        return ((TextView) mRoot.findViewById(id)).getText().toString();
    }

    private Intent open(int id) {
        // ButterKnife's debouncing listener turns clicks back on from the main looper
        shadowOf(Looper.getMainLooper()).idle();
        mRoot.findViewById(id).performClick();
        // Robolectric removes the returned intent from the queue, so a later open cannot see an
        // earlier click's intent.
        Intent intent = shadowOf(mHost).getNextStartedActivity();
        // Null means the click started nothing; the message names the view's resource entry so the
        // failing entry is clear.
        if (intent == null) {
            throw new AssertionError("nothing started for " + mRoot.getResources().getResourceEntryName(id));
        }
        return intent;
    }
}
