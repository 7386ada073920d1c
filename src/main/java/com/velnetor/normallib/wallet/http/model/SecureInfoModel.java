/*
 * Reply to requestSecureInfo: four int flags for password, card, authentication and profile
 * completeness.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 安全设置信息
 */
public class SecureInfoModel extends WalletResult {
    public int isSetPwd;//0 已设置支付密码
    public int hasBankCard;
    public int isAuthentication;
    public int isCompleteInfo;
}
