package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 确认成交
 */
public class MineOrderEvaluateUploadBean{

    /**
     * 订单id
     */
    @JSONField(name = "orderId")
    public String orderId;

    /**
     * 类型 1-好评  2-差评
     */
    @JSONField(name = "type")
    public int type;

    /**
     * 1-商品  2-店铺   3-外卖
     */
    @JSONField(name = "orderType")
    public int orderType;

    /**
     * 商品好/差评
     */
    @JSONField(name = "item1")
    public double item1;

    /**
     * 描述相符
     */
    @JSONField(name = "item2")
    public double item2;

    /**
     * 服务态度
     */
    @JSONField(name = "item3")
    public double item3;

    /**
     * 上传图片
     */
    @JSONField(name = "photoUrl")
    public String photoUrl;

    /**
     * 短信验证码
     */
    @JSONField(name = "code")
    public String code;
}
