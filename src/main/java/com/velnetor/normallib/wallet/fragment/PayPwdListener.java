/*
 * Links the payment password dialog to GetDepositFragment. A finished entry goes to reqDeposit
 * with its grid view. The forgot link closes the dialog and opens GetPwdActivity with true.
 */
package com.velnetor.normallib.wallet.fragment;

import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.wallet.ui.GetPwdActivity;

/**
 * 提现密码输入完成后提交提现，忘记密码去找回
 */
class PayPwdListener implements InputPwdDialogFragment.OnPwdListener {
    final GetDepositFragment fragment;

    PayPwdListener(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(GridPasswordView gridPasswordView) {
        fragment.reqDeposit(gridPasswordView);
    }

    @Override
    public void forgetPwd() {
        fragment.payPwdDialog.dismissAllowingStateLoss();
        GetPwdActivity.launch(fragment.getActivity(), true);
    }
}
