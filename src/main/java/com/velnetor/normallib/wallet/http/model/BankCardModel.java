/*
 * Wallet bank card: the shared card model plus a per-order limit string.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 钱包银行卡，多了单笔充值限额
 */
public class BankCardModel extends com.velnetor.normallib.rp.http.model.BankCardModel {
    public String payOrderlimit;
}
