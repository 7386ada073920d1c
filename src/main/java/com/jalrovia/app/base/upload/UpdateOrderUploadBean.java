/*
 * Request body of seven order fields, each mapped by fastjson to a JSON key equal to its name. The
 * double and int fields stay 0 and the String fields stay null unless set.
 */
package com.jalrovia.app.base.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Action 更新订单
 */
public class UpdateOrderUploadBean {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "state")
    public String state;

    @JSONField(name = "refund")
    public double refund;

    @JSONField(name = "orderAmount")
    public double orderAmount;

    @JSONField(name = "recMoney")
    public double recMoney;

    @JSONField(name = "coupon")
    public String coupon;

    @JSONField(name = "falg")
    public int falg;
}
