/*
 * Request body that BaseMerchantPresenter fills and posts to updateMerchantOrder; each fastjson
 * key matches its field name.
 */
package com.jalrovia.app.base.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Action 更新订单
 */
public class UpdateMerchantOrderUploadBean {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "state")
    public String state;

    /**
     * Stays 0 on every BaseMerchantPresenter path except the refund-pop callback, which sets the
     * entered price.
     */
    @JSONField(name = "refund")
    public double refund;

    @JSONField(name = "falg")
    public int falg;
}
