/*
 * Request body for collecting an order video, with business and orderId written by Gson under keys
 * that match their field names.
 */
package com.jalrovia.app.ui.main.upload;

import com.google.gson.annotations.SerializedName;

public class OrderVideoCollectUploadBean {
    @SerializedName("business")
    public String business;
    @SerializedName("orderId")
    public String orderId;//	订单ID
}
