package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 注销账号
 */
public class MineLogoutUploadBean{

    /**
     * 短信验证码
     */
    @JSONField(name = "code")
    public String code;
}
