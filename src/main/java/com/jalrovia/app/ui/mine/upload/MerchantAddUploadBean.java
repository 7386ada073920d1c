/*
 * Request body carrying a merchant id, a coupon id and remarks, serialized by fastjson under these
 * keys.
 */
package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商家收藏商家
 */
public class MerchantAddUploadBean{

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "couponId")
    public String couponId;

    @JSONField(name = "remarks")
    public String remarks;

}
