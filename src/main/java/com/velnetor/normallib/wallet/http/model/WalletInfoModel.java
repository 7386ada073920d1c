/*
 * Reply to getWalletInfo: balance, password flag, card count and real-name data;
 * AccountInfoActivity shows the name, identity and card count.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 钱包首页、账户信息
 */
public class WalletInfoModel extends WalletResult {
    public String balance;
    public int isHasPwd;
    public int cardCount;
    public int isAuthentication;
    public String realName;
    public String identityNo;
}
