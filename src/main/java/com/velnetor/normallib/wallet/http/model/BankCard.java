/*
 * Withdrawal bank card model adding branch province and city codes and names, plus a
 * transfer-success flag.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 提现银行卡，带开户行省市
 */
public class BankCard extends BankCardModel {
    public int isTransferSuc;//提现成功过，省市已确定
    public String provinceName;
    public String provinceCode;
    public String cityName;
    public String cityCode;
}
