/*
 * Gson target for the WeChat payment parameters returned by the weChatPay endpoint;
 * BasePayPresenter hands it unchanged to WechatPay.doPay, and each field follows its JSON key.
 */
package com.jalrovia.app.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数，由服务端下单后返回
 */
public class WeChatResultBean {

    @SerializedName("appid")
    public String appid;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("packages")
    public String packages;
    @SerializedName("nonceStr")
    public String nonceStr;
    @SerializedName("timeStamp")
    public String timeStamp;
    @SerializedName("paySign")
    public String paySign;
}
