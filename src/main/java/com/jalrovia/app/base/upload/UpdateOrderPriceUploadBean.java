/*
 * Request body with an order id, a receiver string and an orderAmount, each written by fastjson
 * under the key of its own name.
 */
package com.jalrovia.app.base.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Action 更新实际支付
 */
public class UpdateOrderPriceUploadBean {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "receiver")
    public String receiver;

    @JSONField(name = "orderAmount")
    public double orderAmount;
}
