/*
 * Request body for reporting an order, written by Gson with each field under the JSON key of the
 * same name; reportType goes out as a number and the other fields as strings.
 */
package com.jalrovia.app.ui.main.upload;

import com.google.gson.annotations.SerializedName;

public class OrderReportUploadBean {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("informant")
    public String informant;
    @SerializedName("described")
    public String described;//	问题描述
    @SerializedName("reason")
    public String reason;//	举报理由
    @SerializedName("photoUrl")
    public String photoUrl;//	图片链接
    @SerializedName("reportType")
    public int reportType;
}
