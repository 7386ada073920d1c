/*
 * Paging fields for a list request, the current page and page size, mapped by fastjson.
 */
package com.base.bean.upload;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseUploadListBean {

    /**
     * current : 当前页码
     * size : 单页容量
     */

    @JSONField(name = "current")
    public int current;
    @JSONField(name = "size")
    public int size;

}
