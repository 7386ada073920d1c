/*
 * Gson model for a coupon record: the record's own ids and times, plus a nested CouponDTO parsed
 * from the coupon key.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineCouponBean {

    @SerializedName("coupon")
    public CouponDTO coupon;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("id")
    public String id;
    @SerializedName("userId")
    public String userId;

    /**
     * Nested object under the coupon key; Gson leaves the outer coupon field null when the JSON
     * has no such key.
     */
    public static class CouponDTO {
        @SerializedName("available")
        public int available;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * reduce and satisfy are doubles, so fractional amounts parse directly, and each stays 0.0
         * when its key is absent.
         */
        @SerializedName("reduce")
        public double reduce;
        @SerializedName("satisfy")
        public double satisfy;
        @SerializedName("type")
        public int type;
        @SerializedName("useRules")
        public String useRules;
    }
}
