package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.bean.upload.BaseUploadListBean;

/**
 * 好评列表
 */
public class MineInfoEvaluateUploadBean extends BaseUploadListBean {

    /**
     * 用户number
     */
    @JSONField(name = "userNumber")
    public String userNumber;

    /**
     * 1-我收到的好评  2-我发出的好评
     */
    @JSONField(name = "flag")
    public int flag;
}
