package com.velnetor.normallib.wallet.ui;

/**
 * 钱包绑卡第二步（预留手机 + 验证码），同红包的 AddCardSecondActivity
 */
public class AddCardSecondActivity extends com.velnetor.normallib.rp.ui.AddCardSecondActivity {
}
