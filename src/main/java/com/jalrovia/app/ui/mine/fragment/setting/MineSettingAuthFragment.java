/*
 * Shows the identity and merchant certification status from the user info the presenter loads, and
 * opens the card or merchant screen for a result. Both screens use REQUEST_CODE_CARD, so a
 * RESULT_OK from either one reloads the user info. The reload refreshes both labels through
 * initUserInfo.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseLoadFragment;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.MineUserInfoBean;
import com.jalrovia.app.ui.mine.contract.MineSettingAuthContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingAuthPresenter;

/**
 * 实名认证
 */

public class MineSettingAuthFragment extends BaseLoadFragment<MineSettingAuthPresenter> implements
        MineSettingAuthContract.View {
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.tv_merchant)
    TextView mTvMerchant;

    @Override
    protected MineSettingAuthPresenter createPresenter() {
        return new MineSettingAuthPresenter();
    }

    @Override
    protected void init() {
        mPresenter.getUserInfo(true);
    }

    @Override
    public void initUserInfo(MineUserInfoBean bean) {
        // An empty or null status name falls back to the "未认证" text; the merchant line writes its
        // ternary the other way round but gives the same result.
        mTvIdentity.setText(TextUtils.isEmpty(bean.certInfo.identityCertStatusCn) ? "未认证" : bean
            .certInfo.identityCertStatusCn);
        mTvMerchant.setText(!TextUtils.isEmpty(bean.certInfo.mchCertStatusCn) ? bean.certInfo
            .mchCertStatusCn : "未认证");
    }

    @OnClick({R.id.fl_merchant, R.id.fl_card})
    void cardClick(View view) {
        switch (view.getId()) {
            case R.id.fl_card:
                mActivity.startFragmentForResult(new MineSettingCardFragment(), REQUEST_CODE_CARD, this);
                break;
            case R.id.fl_merchant:
                mActivity.startFragmentForResult(new MineSettingMerchantFragment(), REQUEST_CODE_CARD, this);
                break;
        }
    }

    /**
     * Shared by both the card and merchant launches; onActivityResult does not need to tell them
     * apart because either one reloads everything.
     */
    private final static int REQUEST_CODE_CARD = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the current labels as they are.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        if(requestCode == REQUEST_CODE_CARD){
            mPresenter.getUserInfo(true);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_auth;
    }
}
