/*
 * Reply to checkPayPwd, adding a valiToken to the common result.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 校验支付密码结果，valiToken 用于修改密码
 */
public class PwdCheckResponse extends WalletResult {
    public String valiToken;
}
