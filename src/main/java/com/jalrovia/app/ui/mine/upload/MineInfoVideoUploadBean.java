package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.bean.upload.BaseUploadListBean;

/**
 * 个人主页视频列表
 *
 */
public class MineInfoVideoUploadBean extends BaseUploadListBean {
    /**
     * 用户number
     */
    @JSONField(name = "userNumber")
    public String userNumber;
}
