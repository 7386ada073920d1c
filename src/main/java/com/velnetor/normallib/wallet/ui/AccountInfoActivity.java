/*
 * Shows the user's real name, identity number and bound card count. BaseActivity calls initView,
 * initListener and initData in that order, so the views exist before initData asks getWalletInfo
 * for data. A success fills the views, a server refusal toasts respmsg, and a network failure
 * toasts a generic error string.
 */
package com.velnetor.normallib.wallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.WalletInfoModel;

/**
 * 账户信息：实名信息与绑卡数
 */
public class AccountInfoActivity extends BaseActivity {

    private TextView nameView;
    private TextView identityView;
    private TextView cardCountView;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_account_info;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        nameView = (TextView) findViewById(R.id.tv_username);
        identityView = (TextView) findViewById(R.id.tv_identityno);
        cardCountView = (TextView) findViewById(R.id.tv_cardName);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("账户信息");
        // context, userId and thirdToken are filled by BaseActivity.onCreate before initData runs.
        WalletHttpManager.getWalletInfo(context, userId, thirdToken, new OkHttpModelCallBack<WalletInfoModel>() {
            @Override
            public void onSuccess(WalletInfoModel model) {
                if (model.isSuccess()) {
                    setIdentityInfo(model.realName, model.identityNo);
                    // cardCount is an int, so a user with no cards still sees "已绑定银行卡 0 张".
                    cardCountView.setText("已绑定银行卡 " + model.cardCount + " 张");
                } else {
                    ToastUtil.showToast(context, model.respmsg);
                }
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
            }
        });
    }

    /**
     * 实名后更新显示
     */
    public void setIdentityInfo(String name, String idCardNum) {
        // An empty name shows "未实名" instead of a blank; the identity number is shown after passing
        // through StringUtil.replace.
        nameView.setText(StringUtil.isEmpty(name) ? "未实名" : name);
        identityView.setText(StringUtil.replace(idCardNum));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
