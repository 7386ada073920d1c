/*
 * Request fields for logging in with an SMS verification code.
 */
package com.jalrovia.app.ui.login.upload;

/**
 * 验证短信验证码登录
 */
public class VerifySendSmsInfoUploadBean {
    public String code;

    public String loginCode;

    public String phone;

    public String loginType;
}
