package com.velnetor.normallib.wallet.fragment;

/**
 * 提现输入支付密码，同 InputPwdDialogFragment（fromKey 1）
 */
public class PayPwdDialogFragment extends InputPwdDialogFragment {
}
