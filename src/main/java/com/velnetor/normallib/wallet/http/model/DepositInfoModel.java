/*
 * Reply to getDepositInfo: withdrawal cards, province choices, available amount, fee and limit
 * text, plus common result fields.
 */
package com.velnetor.normallib.wallet.http.model;

import java.util.List;

/**
 * 提现页信息
 */
public class DepositInfoModel extends WalletResult {
    public List<BankCard> bankCards;
    public List<Province> provinces;
    public String maxMoney;//可提现金额
    public String fee;//手续费
    public String limitTip;
}
