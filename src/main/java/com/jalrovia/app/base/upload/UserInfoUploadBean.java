/*
 * Request body for the profile update; all five fields are Strings. After a successful update,
 * BaseUserPresenter.updateUserInfo copies nickName and avatarUrl into the cached user, but only
 * when they are non-empty.
 */
package com.jalrovia.app.base.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户信息上传
 */
public class UserInfoUploadBean {
    @JSONField(name = "nickName")
    public String nickName;

    @JSONField(name = "avatarUrl")
    public String avatarUrl;

    @JSONField(name = "sex")
    public String sex;

    @JSONField(name = "industryType")
    public String industryType;

    @JSONField(name = "birthday")
    public String birthday;
}
