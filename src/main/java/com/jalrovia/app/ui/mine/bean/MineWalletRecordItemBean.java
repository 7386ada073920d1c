/*
 * Row bean that carries both the group fields of MineWalletRecordBean (billDate, payTotal,
 * receiveTotal) and its detail fields (billTitle, createTime, total, tradeType); type says which
 * of the two row kinds it is.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineWalletRecordItemBean {

    /**
     * Values for the type field: 1 and 2 mark the two row kinds. An unset type stays 0, which
     * matches neither.
     */
    public static final int WALLET_RECORD_TYPE_DATA = 1;
    public static final int WALLET_RECORD_TYPE_CONTENT = 2;
    @SerializedName("billDate")
    public String billDate;
    @SerializedName("billTitle")
    public String billTitle;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("payTotal")
    public double payTotal;
    @SerializedName("receiveTotal")
    public double receiveTotal;
    @SerializedName("total")
    public double total;
    @SerializedName("tradeType")
    public String tradeType;
    @SerializedName("type")
    public int type;
}
