/*
 * Request body with one field, written by fastjson under the key "type".
 */
package com.jalrovia.app.base.upload;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 字典上传
 */
public class DictUploadBean {
    @JSONField(name = "type")
    public String type;
}
