package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 卖家订单状态更改：发货、取消订单、修改价格
 */
public class MerchantStateChangeUploadBean{

    /**
     * 订单id
     */
    @JSONField(name = "id")
    public String id;

    /**
     * (1：发货， 3：取消， 4：已完成)
     */
    @JSONField(name = "state")
    public String state;

}
