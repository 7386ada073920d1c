/*
 * Checkout screen that pays either a personal order passed in as a TikTokBean or a merchant order
 * passed in as an id and an amount. init asks the presenter for the wallet balance and picks the
 * mode from the intent extras, and initBalance later relabels the balance option. payClick maps
 * the checked radio button to a trade type and hands price, owner kind and order id to the
 * presenter, which answers through paySuccess or payError. On success it opens
 * MinePaySuccessActivity, returns RESULT_OK and closes; a top-up started here reloads the balance
 * when it comes back OK.
 */
package com.jalrovia.app.ui.mine.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.bean.TikTokBean;
import com.base.util.NumberUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.unit.SpecialTextUnit;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.ui.mine.activity.wallet.MineWalletAddActivity;
import com.jalrovia.app.ui.mine.contract.MinePayContract;
import com.jalrovia.app.ui.mine.presenter.MinePayPresenter;

import org.greenrobot.eventbus.EventBus;

public class MinePayActivity extends BaseLoadActivity<MinePayPresenter> implements MinePayContract.View {

    /**
     * Request code for the top-up screen; onActivityResult matches it before reloading the
     * balance.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.rb_ali)
    RadioButton mRbAli;
    @BindView(R.id.rb_yue)
    RadioButton mRbYue;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Amount to charge, from the bean's actualAmount or the merchant 'state' extra, and the value
     * checked against the wallet balance.
     */
    private double mPayPrice;
    /**
     * Stays null until the presenter delivers the balance, and until then payClick skips the
     * insufficient-funds check.
     */
    private MineWalletBean mMineWalletBean;
    /**
     * Non-null selects the personal-order path; null means the merchant path set up by
     * initMerchant.
     */
    private TikTokBean mTikTokBean;
    private String mMerchantOrderId;

    @Override
    protected MinePayPresenter createPresenter() {
        return new MinePayPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_pay;
    }

    @Override
    protected void init() {
        // The balance request starts before the mode is chosen, so initBalance may arrive after
        // the price is shown.
        mPresenter.getBalance();
        mTikTokBean = getIntent().getParcelableExtra("bean");
        // Without a 'bean' extra the screen falls back to the id and amount extras written by the
        // merchant launchers.
        if (mTikTokBean == null) {
            initMerchant();
            return;
        }
        mPayPrice = mTikTokBean.actualAmount;
        mTvPrice.setText("¥" + NumberUtil.twoDecimals(mPayPrice));
    }

    private void initMerchant() {
        Intent intent = getIntent();
        mMerchantOrderId = intent.getStringExtra("id");
        // The amount travels under the key 'state'; if the extra is missing it is 0.0, which is
        // then shown and charged.
        mPayPrice = intent.getDoubleExtra("state", 0.0);
        mTvPrice.setText("¥" + NumberUtil.twoDecimals(mPayPrice));
    }

    @Override
    public void initBalance(MineWalletBean mineWalletBean) {
        mMineWalletBean = mineWalletBean;
        final SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild("余额支付");
        // Appends the available balance in smaller grey text; with a balance of 30.0 the label
        // reads 余额支付（可用¥30.0）, since the raw double is concatenated without two-decimal
        // formatting.
        simplifySpanBuild.append(new SpecialTextUnit("（可用¥" + mineWalletBean.balance + "）", ContextCompat.getColor(this, R.color.color666666), 12.0F));
        mRbYue.setText(simplifySpanBuild.build());
    }

    @OnClick(R.id.tv_go_pay)
    void payClick() {
        // Blocks only a balance payment, and only once the balance is known: price 50 against
        // balance 30 shows the error, while price 30 against balance 30 passes.
        if (mMineWalletBean != null && mPayPrice > mMineWalletBean.balance && mRbYue.isChecked()) {
            showErrorInfo("余额不足，请充值或者换其他支付方式");
            return;
        }
        // WeChat is the fallback, so with no radio button checked the trade type stays
        // weChatPayTrade.
        String payType = "weChatPayTrade";
        if (!mRbWx.isChecked()) {
            if (mRbAli.isChecked()) {
                payType = "aliPayTrade";
            } else if (mRbYue.isChecked()) {
                payType = "balanceTrade";
            }
        }
        // Merchant orders go out as 'mch' with the id extra, personal ones as 'person' with the
        // bean's id.
        if (mTikTokBean == null) {
            mPresenter.goPay(this, payType, mPayPrice, "mch", mMerchantOrderId);
        } else {
            mPresenter.goPay(this, payType, mPayPrice, "person", mTikTokBean.id);
        }
    }

    @Override
    public void payError() {

    }

    @Override
    public void paySuccess() {
        // Repeats the mapping from payClick, so the success screen names whichever option is
        // checked now; the two mappings must be changed together.
        String payType = "weChatPayTrade";
        if (!mRbWx.isChecked()) {
            if (mRbAli.isChecked()) {
                payType = "aliPayTrade";
            } else if (mRbYue.isChecked()) {
                payType = "balanceTrade";
            }
        }
        MinePaySuccessActivity.startActivity(this, mPayPrice, payType);
        // RESULT_OK reaches the screen that used one of the startActivityForResult helpers, and
        // finish removes this checkout from the back stack.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_recharge)
    void rechargeClick() {
        Intent intent = new Intent();
        intent.setClass(this, MineWalletAddActivity.class);
        // Started for a result so that returning with RESULT_OK triggers a fresh balance request.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getBalance();
        }
    }

    @Override
    protected void onDestroy() {
        // Checked first so that a screen that never registered with EventBus does not try to
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Personal-order launchers store the TikTokBean under 'bean', the key init reads back.
     */
    public static void startActivityForResult(Fragment fragment, TikTokBean bean, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MinePayActivity.class);
        intent.putExtra("bean", bean);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, TikTokBean bean, int requestCode) {
        Intent intent = new Intent(activity, MinePayActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * state是金额
     */
    public static void startActivityForResult(Activity activity, String id, double amount, int requestCode) {
        // Merchant launchers store the order id under 'id' and the amount under 'state', the keys
        // initMerchant reads.
        Intent intent = new Intent(activity, MinePayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("state", amount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, String id, double amount, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MinePayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("state", amount);
        fragment.startActivityForResult(intent, requestCode);
    }
}
