/*
 * Shows the wallet home screen: a balance fetched from the server, a transaction list fragment,
 * and entries to recharge, withdraw, security settings and account info. start writes the user id
 * and token to shared preferences before launching, then initData builds the list fragment from
 * the userId and thirdToken fields, opens a loading dialog and calls loadInfo. loadInfo closes
 * that dialog in both callbacks and, on success, caches the password flag and real name in
 * preferences. refresh re-runs loadInfo and refreshes the fragment.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.fragment.TradeListFragment;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.WalletInfoModel;

/**
 * 我的钱包：余额、充值、提现、安全设置、账户信息、交易记录
 */
public class MyWalletActivity extends BaseActivity {

    TextView balanceView;
    private TradeListFragment tradeListFragment;

    /**
     * userName and userIconUrl go only on the intent; only the id and token are also stored in
     * preferences.
     */
    public static void start(Activity activity, String userId, String thirdToken, String userName, String userIconUrl) {
        // 钱包内其它页面不带参数启动，从这里取用户
        SPManager.getInstance().putString(activity, "userId", userId);
        SPManager.getInstance().putString(activity, "thirdToken", thirdToken);
        Intent intent = new Intent(activity, MyWalletActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("thirdToken", thirdToken);
        intent.putExtra("userName", userName);
        intent.putExtra("userIcon", userIconUrl);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_my_wallet;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        balanceView = (TextView) findViewById(R.id.tv_balance);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        findViewById(R.id.rl_secure).setOnClickListener(this);
        findViewById(R.id.rl_account).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("我的钱包");
        // The list fragment is given the same user id and token as the balance request.
        tradeListFragment = TradeListFragment.newInstance(0, userId, thirdToken);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tradeListFragment).commit();
        // The dialog opened here is closed inside loadInfo's success and failure callbacks.
        // refresh calls loadInfo without opening one first.
        DialogDisplay.getInstance().dialogLoading(this, getString(R.string.jrmf_w_loading));
        loadInfo();
    }

    /**
     * 充值、提现后刷新余额和交易记录
     */
    public void refresh() {
        loadInfo();
        // commit() runs asynchronously, so the fragment may not be attached yet. The isAdded check
        // skips the list refresh until it is.
        if (tradeListFragment != null && tradeListFragment.isAdded()) {
            tradeListFragment.refresh();
        }
    }

    private void loadInfo() {
        WalletHttpManager.getWalletInfo(context, userId, thirdToken, new OkHttpModelCallBack<WalletInfoModel>() {
            @Override
            public void onSuccess(WalletInfoModel model) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                // A reply that reports failure shows the server's respmsg. Only a transport
                // failure in onFail shows the generic network message.
                if (model.isSuccess()) {
                    balanceView.setText(model.balance);
                    // The password flag and the real name are cached so other wallet pages can
                    // read them without another request.
                    SPManager.getInstance().putInt(context, "isHasPwd", model.isHasPwd);
                    SPManager.getInstance().putString(context, "realName", model.realName);
                } else {
                    ToastUtil.showToast(context, model.respmsg);
                }
            }

            @Override
            public void onFail(String errMsg) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_recharge) {
            RechargeActivity.start(this);
        } else if (id == R.id.btn_withdraw) {
            GetDepositActivity.start(this);
        } else if (id == R.id.rl_secure) {
            SecureSettingActivity.launch(this);
        } else if (id == R.id.rl_account) {
            // Account info opens with a plain intent and no extras.
            startActivity(new Intent(this, AccountInfoActivity.class));
        }
    }
}
