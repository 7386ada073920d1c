/*
 * Reply to requestRecharge; its trade_id becomes confirmRecharge's tradeId.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 充值下单结果，短信验证码已发送
 */
public class RechargeCodeModel extends WalletResult {
    public String trade_id;
}
