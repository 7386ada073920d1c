/*
 * A paged list response read by fastjson, holding a status code and msg, paging counters, two time
 * strings and a typed data list. OnSuccessAndFaultSub reads only code, msg and data.
 */
package com.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BaseListResponse<T> {


    /**
     * data : null
     * code : 0
     * msg : 发送成功
     */

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "msg")
    public String msg;

    /**
     * The paging counters are primitive ints, so missing keys leave 0, which cannot be told apart
     * from a real zero.
     */
    @JSONField(name = "total")
    public int total;

    @JSONField(name = "currentPage")
    public int currentPage;

    @JSONField(name = "totalPage")
    public int totalPage;

    @JSONField(name = "size")
    public int size;


    @JSONField(name = "endTime")
    public String endTime;

    @JSONField(name = "createTime")
    public String createTime;

    @JSONField(name = "data")
    public List<T> data;


}
