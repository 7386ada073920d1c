package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.bean.upload.BaseUploadListBean;

/**
 * 明细列表
 *
 */
public class MineWalletRecordUploadBean extends BaseUploadListBean {

    /**
     * 类型
     */
    @JSONField(name = "tradeType")
    public String tradeType;
}
