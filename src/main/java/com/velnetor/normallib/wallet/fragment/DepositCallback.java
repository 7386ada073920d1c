/*
 * Handles the withdrawal reply for GetDepositFragment and always closes the loading dialog first.
 * On success it closes the password dialog, refreshes an open MyWalletActivity and finishes the
 * fragment's activity. A rejected request or a network failure clears the password grid so the
 * password can be typed again.
 */
package com.velnetor.normallib.wallet.fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.wallet.http.model.WalletResult;
import com.velnetor.normallib.wallet.ui.MyWalletActivity;

/**
 * 提现结果：成功刷新钱包并关闭提现页，失败清空密码
 */
class DepositCallback extends OkHttpModelCallBack<WalletResult> {
    final GetDepositFragment fragment;
    final GridPasswordView gridPasswordView;

    DepositCallback(GetDepositFragment fragment, GridPasswordView gridPasswordView) {
        this.fragment = fragment;
        this.gridPasswordView = gridPasswordView;
    }

    @Override
    public void onSuccess(WalletResult result) {
        DialogDisplay.getInstance().dialogCloseLoading(fragment.getActivity());
        if (result.isSuccess()) {
            ToastUtil.showToast(fragment.getActivity(), "提现申请成功");
            fragment.payPwdDialog.dismissAllowingStateLoss();
            // The wallet screen is looked up through CusActivityManager and refreshed only if
            // found there, and finish runs either way.
            MyWalletActivity walletActivity = CusActivityManager.getInstance().findActivity(MyWalletActivity.class);
            if (walletActivity != null) {
                walletActivity.refresh();
            }
            fragment.getActivity().finish();
        } else {
            // The server message is shown, and the password dialog stays open for a new entry.
            gridPasswordView.clearPassword();
            ToastUtil.showToast(fragment.getActivity(), result.respmsg);
        }
    }

    @Override
    public void onFail(String errMsg) {
        DialogDisplay.getInstance().dialogCloseLoading(fragment.getActivity());
        gridPasswordView.clearPassword();
        ToastUtil.showToast(fragment.getActivity(), fragment.getString(R.string.jrmf_w_net_error_l));
    }
}
