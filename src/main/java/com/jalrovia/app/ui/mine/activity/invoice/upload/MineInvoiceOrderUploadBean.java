/*
 * Gson request body that adds a stateTime and endTime string pair to whatever fields
 * BaseUploadListBean already carries.
 */
package com.jalrovia.app.ui.mine.activity.invoice.upload;

import com.base.bean.upload.BaseUploadListBean;
import com.google.gson.annotations.SerializedName;

public class MineInvoiceOrderUploadBean extends BaseUploadListBean {
    @SerializedName("stateTime")
    public String stateTime;
    @SerializedName("endTime")
    public String endTime;
}
