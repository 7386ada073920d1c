package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 粉丝 - 关注
 */
public class MineFollowUploadBean{

    /**
     * 关注用户number
     */
    @JSONField(name = "userNumber")
    public String userNumber;

}
