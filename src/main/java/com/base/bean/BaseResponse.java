/*
 * A generic fastjson response holding a string code, msg and typed data; the observers and the
 * refresh interceptor branch on code.
 */
package com.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse<T> {


    /**
     * data : null
     * code : 0
     * msg : 发送成功
     */

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public T data;

}
