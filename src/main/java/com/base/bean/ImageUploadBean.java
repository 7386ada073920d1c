/*
 * Holds raw image bytes under the JSON key "bytes".
 */
package com.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ImageUploadBean {


    @JSONField(name = "bytes")
    public byte[] bytes;

}
