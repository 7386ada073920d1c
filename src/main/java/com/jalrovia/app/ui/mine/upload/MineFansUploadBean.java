package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.bean.upload.BaseUploadListBean;

/**
 * 粉丝列表
 *
 */
public class MineFansUploadBean extends BaseUploadListBean {
    /**
     * 粉丝类型 1-买家  2-卖家
     */
    @JSONField(name = "type")
    public String type;

    /**
     * 用户昵称
     */
    @JSONField(name = "nickName")
    public String nickName;

    /**
     * 排序类型：<br>
     * 	1-creatTime  2-orderCount <br>
     */
    @JSONField(name = "orderType")
    public int orderType;
}
