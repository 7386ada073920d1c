package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.bean.upload.BaseUploadListBean;

/**
 * 卖家-看买家订单
 *
 */
public class MerchantOrderListUploadBean extends BaseUploadListBean {
    /**
     * 关键字
     */
    @JSONField(name = "keyWord")
    public String keyWord;

    /**
     * 订单状态(0-未付款 1-未发货 2-已发货 3-已取消 4-已完成 5-售后 6 退款)
     */
    @JSONField(name = "state")
    public String state;
    /**
     * 订单标识（传入 1 已完成）
     */
    @JSONField(name = "blag")
    public int blag;

    /**
     * 商品id(可为null)
     */
    @JSONField(name = "pid")
    public String pid;
}
