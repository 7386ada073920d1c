/*
 * Payment-setup state for sending a red envelope: whether the profile is complete, whether a card
 * is bound and whether a password exists. It also carries the bound cards, the balance, which
 * payment methods are allowed and the envelope id.
 */
package com.velnetor.normallib.rp.http.model;

import java.util.List;

public class RedEnvelopeModel extends BaseModel {

    public int isComplete;//是否完善个人信息
    public String realName;
    public int isAuthentication;//是否已经绑卡
    public int hasPwd;//是否设置过支付密码
    public List<BankCardModel> myBankcards;
    public String balance;//余额
    public String isVailPwd;//是否需要校验支付密码
    public String bSetPwd;//是否第一次使用设置支付密码
    public String isSupportAliPay;//是否支持支付宝支付
    public String isSupportMulCard;//是否支持多卡支付
    public String isSupportWeChatPay;//是否支持微信支付
    public String envelopeId;
}
