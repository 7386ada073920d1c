/*
 * Gson body holding one invoice header: its type, title, tax number, company address, phone and
 * bank details, its id and a default flag, plus whatever BaseUploadListBean carries.
 */
package com.jalrovia.app.ui.mine.activity.invoice.upload;

import com.base.bean.upload.BaseUploadListBean;
import com.google.gson.annotations.SerializedName;

/**
 * invoiceType and invoiceDefault are primitive ints, so Gson always writes them, as 0 when never
 * set, while String fields left null are omitted under default Gson settings.
 */
public class MineInvoiceUploadBean extends BaseUploadListBean {
    //发票类型
    @SerializedName("invoiceType")
    public int invoiceType;
    //抬头
    @SerializedName("header")
    public String header;
    //纳税人
    @SerializedName("taxNumber")
    public String taxNumber;
    //企业地址
    @SerializedName("enterpriseAddress")
    public String enterpriseAddress;
    //开户银行
    @SerializedName("depositBank")
    public String depositBank;
    //账户
    @SerializedName("bankAccount")
    public String bankAccount;
    //主键id
    @SerializedName("id")
    public String id;
    //是否是默认抬头
    @SerializedName("invoiceDefault")
    public int invoiceDefault;
    //企业电话号码
    @SerializedName("enterprisePhone")
    public String enterprisePhone;
}
