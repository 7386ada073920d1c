/*
 * Request body holding a phone number and an smsType value, each written by fastjson under the key
 * of the same name.
 */
package com.jalrovia.app.base.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 发送短信
 */
public class SendSmsUploadBean {
    @JSONField(name = "phoneNumber")
    public String phoneNumber;

    @JSONField(name = "smsType")
    public String smsType;
}
