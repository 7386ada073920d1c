package com.jalrovia.app.ui.login.upload;

/**
 * 登录
 */
public class LoginUploadBean {
    /**
     * One-key token, WeChat code or password, as the login type says.
     */
    public String loginCode;

    public String loginType;
}
