/*
 * Top-up screen. It loads the current balance for display, lets the user pick one of two payment
 * methods, and sends a payment request through goPay once the typed amount passes a positive-value
 * check. The chosen method lives in mType, which drives both the check icons and the channel
 * string given to goPay. When the presenter calls paySuccess, the screen returns RESULT_OK so the
 * wallet screen reloads its balance.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.ui.mine.contract.MineWalletAddContract;
import com.jalrovia.app.ui.mine.presenter.MineWalletAddPresenter;

public class MineWalletAddActivity extends BaseLoadActivity<MineWalletAddPresenter> implements MineWalletAddContract.View {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_pay_ali)
    TextView mTvPayAli;
    @BindView(R.id.tv_pay_wx)
    TextView mTvPayWx;

    /**
     * Starts at 0, so the first method is shown as selected before any tap.
     */
    private int mType; // 0，支付宝 ；1，微信

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_wallet_add;
    }

    @Override
    protected MineWalletAddPresenter createPresenter() {
        return new MineWalletAddPresenter();
    }

    @Override
    protected void init() {
        UIUtil.setEditMoney(mEtPrice);
        // Draws the initial state: with mType at 0, the first option gets the checked icon and the
        // second the unchecked one.
        setDraw(mTvPayAli, R.mipmap.ic_pay_ali, mType == 0 ? R.mipmap.ic_blue_check_on : R.mipmap.ic_blue_check_un);
        setDraw(mTvPayWx, R.mipmap.ic_pay_wx, mType == 1 ? R.mipmap.ic_blue_check_on : R.mipmap.ic_blue_check_un);
        mPresenter.getBalance();
    }

    @Override
    public void initBalance(MineWalletBean detailBean) {
        mTvBalance.setText("账户余额：\u00a5" + detailBean.balance);
    }

    @OnClick({R.id.tv_pay_ali, R.id.tv_pay_wx})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_ali:
                // Tapping the option that is already selected returns early and skips the redraw.
                if (mType == 0) {
                    return;
                }
                mType = 0;
                break;
            case R.id.tv_pay_wx:
                if (mType == 1) {
                    return;
                }
                mType = 1;
                break;
        }
        // Both options are redrawn after every change, so exactly one of them shows the checked
        // icon.
        setDraw(mTvPayAli, R.mipmap.ic_pay_ali, mType == 0 ? R.mipmap.ic_blue_check_on : R.mipmap.ic_blue_check_un);
        setDraw(mTvPayWx, R.mipmap.ic_pay_wx, mType == 1 ? R.mipmap.ic_blue_check_on : R.mipmap.ic_blue_check_un);
    }

    @OnClick(R.id.tv_add)
    void addClick() {
        double number = UIUtil.getTextNumber(mEtPrice);
        // Zero and negative amounts stop here with an error message, before any payment call.
        if (number <= 0) {
            showErrorInfo("充值金额有误");
            return;
        }
        // Maps mType to the channel name: 0 sends aliPay and any other value sends weChatPay; the
        // last two arguments are fixed for this screen.
        mPresenter.goPay(this, mType == 0 ? "aliPay" : "weChatPay", number, "person", "");
    }

    @Override
    public void paySuccess() {
        // RESULT_OK makes the wallet screen fetch the balance again.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void payError() {

    }


    /**
     * Puts the method icon on the left and the check state on the right. Each drawable's bounds
     * are set to its minimum size, because setCompoundDrawables draws only drawables whose bounds
     * are already set.
     */
    private void setDraw(TextView tvPay, int iconId, int typeId) {
        Drawable drawableLeft = UIUtil.getDrawable(iconId);
        Drawable drawableRight = UIUtil.getDrawable(typeId);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvPay.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }
}
