/*
 * Reply model listing the bound wallet bank cards, plus common result fields.
 */
package com.velnetor.normallib.wallet.http.model;

import java.util.List;

/**
 * 已绑定银行卡列表
 */
public class AccountListModel extends WalletResult {
    public List<BankCardModel> accountList;
}
