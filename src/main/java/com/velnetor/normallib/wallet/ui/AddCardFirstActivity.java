/*
 * Reuses the card-binding screen of AddCardActivity and, when a bind ends with RESULT_OK, reloads
 * any open recharge or withdrawal screen so it can offer the new card.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.rp.ui.AddCardActivity;
import com.velnetor.normallib.wallet.fragment.GetDepositFragment;

/**
 * 钱包绑卡第一步（输入卡号），同红包的 AddCardActivity
 */
public class AddCardFirstActivity extends AddCardActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddCardFirstActivity.class);
        // Passes the real name saved under "realName" in SPManager, or "" if none was saved.
        intent.putExtra("realname", SPManager.getInstance().getString(activity, "realName", ""));
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the parent's own result handling is kept.
        super.onActivityResult(requestCode, resultCode, data);
        // 绑卡成功：刷新打开着的充值、提现页，新卡即可使用
        if (resultCode == RESULT_OK) {
            // findActivity gives null when no RechargeActivity is open, in which case nothing is
            // refreshed.
            RechargeActivity rechargeActivity = CusActivityManager.getInstance().findActivity(RechargeActivity.class);
            if (null != rechargeActivity) {
                rechargeActivity.refresh();
            }
            GetDepositActivity depositActivity = CusActivityManager.getInstance().findActivity(GetDepositActivity.class);
            if (null != depositActivity) {
                // Every GetDepositFragment in that activity is reloaded, which covers both
                // withdrawal tabs.
                for (Fragment fragment : depositActivity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof GetDepositFragment) {
                        ((GetDepositFragment) fragment).loadInfo();
                    }
                }
            }
        }
    }
}
