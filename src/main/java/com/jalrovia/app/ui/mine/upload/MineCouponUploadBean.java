package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 供需商家优惠券
 */
public class MineCouponUploadBean{

    /**
     * 供需商家
     */
    @JSONField(name = "business")
    public String business;

    /**
     * 优惠券id
     */
    @JSONField(name = "id")
    public String id;
}
