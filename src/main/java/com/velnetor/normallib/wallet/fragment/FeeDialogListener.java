/*
 * Both fee confirmation buttons dismiss feeDialog. Only the right button goes on to the fragment's
 * showDialog.
 */
package com.velnetor.normallib.wallet.fragment;

import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;

/**
 * 手续费确认：确定后输入支付密码
 */
class FeeDialogListener implements InputPwdErrorDialogFragment.InputPwdErrorListener {
    final GetDepositFragment fragment;

    FeeDialogListener(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeft() {
        fragment.feeDialog.dismiss();
    }

    @Override
    public void onRight() {
        fragment.feeDialog.dismiss();
        fragment.showDialog();
    }
}
