/*
 * Flat Gson body of five strings for an invoice record; the SerializedName annotations fix the
 * JSON keys, so renaming a Java field leaves the wire format unchanged.
 */
package com.jalrovia.app.ui.mine.activity.invoice.upload;

import com.google.gson.annotations.SerializedName;

public class MineInvoiceRecordUploadBean {
    @SerializedName("business")
    public String business;
    @SerializedName("email")
    public String email;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("invoiceId")
    public String invoiceId;
    @SerializedName("remarks")
    public String remarks;
}
