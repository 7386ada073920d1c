/*
 * Withdrawal screen. It loads the balance, limits the amount field to that balance, and can fill
 * in the whole balance on request. The withdraw button checks the cached user's identity status
 * and shows a matching dialog. Only the verified case goes on to check the amount and whether the
 * selected account type is bound, and then calls withdrawBalance. The view callback initPayPsd
 * receives a password string and sends reduceBalance with the amount and account type;
 * reduceBalanceSuccess finishes with RESULT_OK so the wallet screen reloads.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.bean.UserInfoBean;
import com.base.dialog.DialogBuilder;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;
import com.jalrovia.app.ui.mine.bean.MinePaySettingBean;
import com.jalrovia.app.ui.mine.contract.MineWalletReduceContract;
import com.jalrovia.app.ui.mine.presenter.MineWalletReducePresenter;

import java.util.List;

public class MineWalletReduceActivity extends BaseLoadActivity<MineWalletReducePresenter> implements MineWalletReduceContract.View {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.rb_ali)
    RadioButton mRbAli;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;

    /**
     * Last balance reply, which allClick reads; it stays null until a reply arrives.
     */
    private MineWalletBean mDetailBean;
    /**
     * Account bindings received through initPaySetting and read by isBind.
     */
    private List<MinePaySettingBean> mBeanList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_wallet_reduce;
    }

    @Override
    protected MineWalletReducePresenter createPresenter() {
        return new MineWalletReducePresenter();
    }

    @Override
    protected void init() {
        UIUtil.setEditMoney(mEtPrice);
        mPresenter.getBalance();
    }

    @Override
    public void initBalance(MineWalletBean detailBean) {
        mDetailBean = detailBean;
        // Caps the amount field at the balance just received.
        UIUtil.setMinMaxMoney(mEtPrice, detailBean.balance);
        mTvBalance.setText("账户余额：\u00a5" + detailBean.balance);
    }

    @OnClick(R.id.tv_all)
    void allClick() {
        // Ignores the tap until a balance has arrived.
        if (mDetailBean == null) {
            return;
        }
        mEtPrice.setText(mDetailBean.balance + "");
    }


    @OnClick(R.id.tv_reduce)
    void reduceClick() {
        // Declared final so the dialog listener can read it. Values 0, 3 and 4 open settings, 1
        // only closes the dialog, and 2 goes on to the withdrawal.
        final int dialogType;
        String message;
        String positiveName;

        UserInfoBean userInfoBean = SPUtils.getInstance().getUserInfo();
        // An empty status is treated the same way as an unrecognised one: dialogType 0, which
        // leads to settings.
        if (TextUtils.isEmpty(userInfoBean.identityCertStatus)) { // 未认证
            dialogType = 0;
            message = "暂未实名认证的用户无法提现，是否前往实名认证？";
            positiveName = "确定";
        } else {
            switch (userInfoBean.identityCertStatus) { // 实名状态
                case "SUCCESS": // 已认证
                    dialogType = 2;
                    message = "确定提现吗？";
                    positiveName = "确定";
                    break;
                case "OUT": // 认证过期
                    dialogType = 3;
                    message = "实名认证未通过，请重新提交认证";
                    positiveName = "确定";
                    break;
                case "FAIL": // 认证失败
                    dialogType = 4;
                    message = "实名认证失效，请重新提交认证";
                    positiveName = "确定";
                    break;
                case "PROCESSING": // 认证中
                    dialogType = 1;
                    message = "实名认证正在审核中，请耐心等待审核完成";
                    positiveName = "我知道了";
                    break;
                default: // 状态不明
                    dialogType = 0;
                    message = "";
                    positiveName = "确定";
                    break;
            }
        }
        // setDialogType receives true only in the processing state.
        DialogBuilder.create(this).setDialogType(dialogType == 1)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(positiveName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (dialogType) {
                            case 0: // 未认证
                            case 3: // 认证过期
                            case 4: // 认证失效
                                MineSettingActivity.startActivity(MineWalletReduceActivity.this, 5);
                                break;
                            case 1: // 实名认证中
                                break;
                            case 2: // 提现
                                // A zero or negative amount closes the dialog without doing
                                // anything else.
                                if (UIUtil.getTextNumber(mEtPrice) <= 0) {
                                    return;
                                }
                                // When the selected account type is not bound, the bind prompt is
                                // shown instead of withdrawing.
                                if (!isBind()) {
                                    bindAccountDialog();
                                    return;
                                }
                                mPresenter.withdrawBalance(MineWalletReduceActivity.this);
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
    }

    @Override
    public void onResume() {
        // Fetches the balance every time the screen comes to the front, in addition to the fetch
        // in init, so a change made while another screen was on top is shown.
        mPresenter.getBalance();
        super.onResume();
    }

    @Override
    public void initPayPsd(String psd) {
        // The radio state picks the transfer type: the first button sends ALIPAYTRANSFER,
        // otherwise WECHATTRANSFER. The amount is read from the field at the moment the callback
        // runs.
        String type = mRbAli.isChecked() ? "ALIPAYTRANSFER" : "WECHATTRANSFER";
        double number = UIUtil.getTextNumber(mEtPrice);
        mPresenter.reduceBalance(number, type, psd);
    }

    @Override
    public void reduceBalanceSuccess() {
        // showErrorInfo is used here to display the success text before the screen closes.
        showErrorInfo("提现成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initPaySetting(List<MinePaySettingBean> beanList) {
        mBeanList = beanList;
    }

    private boolean isBind() {
        // When UIUtil.isListNotEmpty reports no entries, the check passes without looking at any
        // binding.
        if (!UIUtil.isListNotEmpty(mBeanList)) {
            return true;
        }
        // Returns the authFlag of the first entry whose authType matches ALI or WECHAT for the
        // selected radio; when no entry matches, the account counts as unbound.
        String type = mRbAli.isChecked() ? "ALI" : "WECHAT";
        for (MinePaySettingBean bean : mBeanList) {
            if (TextUtils.equals(type, bean.authType)) {
                return bean.authFlag;
            }
        }
        return false;
    }

    @Override
    public void bindAccountDialog() {
        DialogBuilder.create(this).setDialogType(false)
                .setMessage(mRbAli.isChecked() ? "暂未绑定支付宝，是否前往绑定？" : "暂未绑定微信，是否前往绑定？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MineSettingActivity.startActivityForResult(MineWalletReduceActivity.this, 2, -1);
                    }
                })
                .build().show();
    }
}
