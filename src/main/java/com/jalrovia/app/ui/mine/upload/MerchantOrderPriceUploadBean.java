package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 修改订单金额
 */
public class MerchantOrderPriceUploadBean{

    /**
     * 订单id
     */
    @JSONField(name = "id")
    public String id;

    /**
     * 订单金额
     */
    @JSONField(name = "orderAmount")
    public double orderAmount;

}
