/*
 * Shows the wallet summary. On start, and after a child screen returns RESULT_OK, it asks
 * MineWalletPresenter for the balance, and the reply arrives in initBalance, which fills the
 * balance, coupon and bank-card views. The add and reduce buttons open their screens for a result
 * under one shared request code. The title's right action, which opens the record list, is wired
 * only once a balance reply has arrived.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.util.UIUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.unit.SpecialTextUnit;
import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.ui.mine.contract.MineWalletContract;
import com.jalrovia.app.ui.mine.presenter.MineWalletPresenter;

public class MineWalletActivity extends BaseLoadActivity<MineWalletPresenter> implements MineWalletContract.View {

    /**
     * Shared by both child screens, so onActivityResult cannot tell a top-up from a withdrawal;
     * any RESULT_OK under this code triggers a refresh.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected MineWalletPresenter createPresenter() {
        return new MineWalletPresenter();
    }

    @Override
    protected void init() {
        mPresenter.getBalance();
    }

    @Override
    public void initBalance(MineWalletBean detailBean) {
        mTvBalance.setText(detailBean.balance+"");
        mTvCoupon.setText(getText("卡券（张）", detailBean.cardRoll));
        mTvBank.setText(getText("银行卡（张）", detailBean.bankCard));
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MineWalletActivity.this, MineWalletRecordActivity.class));
            }
        });
    }

    @OnClick({R.id.tv_add, R.id.tv_reduce})
    void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_add:
                intent.setClass(this, MineWalletAddActivity.class);
                break;
            case R.id.tv_reduce:
                intent.setClass(this, MineWalletReduceActivity.class);
                break;
            default:
                break;
        }
        // Both buttons launch with the same request code, so either child finishing with RESULT_OK
        // leads to one more getBalance call.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getBalance();
        }
    }

    /**
     * Builds a two-line label: the plain title, a line break, then the number as special text in
     * white with a size argument of 20. For example, a cardRoll of 3 shows the coupon title with a
     * large white 3 below it.
     */
    private SpannableStringBuilder getText(String title, int number) {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(title);
        simplifySpanBuild.append("\n");
        simplifySpanBuild.append(new SpecialTextUnit(number + "", UIUtil.getColor(R.color.white), 20));
        return simplifySpanBuild.build();
    }
}
