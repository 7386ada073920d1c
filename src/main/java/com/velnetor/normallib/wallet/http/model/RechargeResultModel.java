/*
 * Reply to confirmRecharge, adding the balance string to the common result.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 充值结果
 */
public class RechargeResultModel extends WalletResult {
    public String balance;
}
