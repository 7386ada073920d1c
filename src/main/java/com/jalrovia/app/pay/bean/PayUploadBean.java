package com.jalrovia.app.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付请求参数
 */
public class PayUploadBean {

    /**
     * weChatPayTrade / aliPayTrade / balanceTrade 订单支付，weChatPay / aliPay 充值
     */
    @SerializedName("payType")
    public String payType;
    @SerializedName("total")
    public double total;
    /**
     * person 个人订单，mch 商家订单
     */
    @SerializedName("orderType")
    public String orderType;
    /**
     * 充值时为空
     */
    @SerializedName("orderId")
    public String orderId;
}
