/*
 * Gson model for one billing date group: billDate, payTotal and receiveTotal as doubles, and a
 * list of BillDetailsDTO entries.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineWalletRecordBean {

    @SerializedName("billDate")
    public String billDate;
    /**
     * Null when the JSON has no billDetails key, so check for null before iterating.
     */
    @SerializedName("billDetails")
    public List<BillDetailsDTO> billDetails;
    @SerializedName("payTotal")
    public double payTotal;
    @SerializedName("receiveTotal")
    public double receiveTotal;

    /**
     * One bill line: title, createTime, a double total and a tradeType string.
     */
    public static class BillDetailsDTO {
        @SerializedName("billTitle")
        public String billTitle;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("total")
        public double total;
        @SerializedName("tradeType")
        public String tradeType;
    }
}
