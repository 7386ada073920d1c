/*
 * Adds a search string, written by fastjson under the key "search", to whatever BaseUploadListBean
 * already carries.
 */
package com.jalrovia.app.ui.main.upload;

import com.alibaba.fastjson.annotation.JSONField;
import com.base.bean.upload.BaseUploadListBean;

public class SearchResultUploadBean extends BaseUploadListBean {
    @JSONField(name = "search")
    public String search;
}
