/*
 * Holds a profile summary that Gson fills from JSON, in three nested groups: service counts, space
 * figures with specialty text, and today's payment totals. Each field reads the JSON key named in
 * its @SerializedName, and no class has logic, so a key absent from the JSON leaves the Java
 * default of 0, 0.0 or null.
 */
package com.jalrovia.app.ui.main.bean;

import com.google.gson.annotations.SerializedName;

public class MineInfoBean {
    @SerializedName("myService")
    public MyServiceDTO myService;
    @SerializedName("mySpace")
    public MySpaceDTO mySpace;
    @SerializedName("myTodayReceivePayment")
    public MyTodayReceivePaymentDTO myTodayReceivePayment;

    /**
     * All four counts are plain ints, so a missing count reads as 0 rather than as an absent
     * value.
     */
    public static class MyServiceDTO {
        @SerializedName("myGetServedTotal")
        public int myGetServedTotal;
        @SerializedName("myMerServedTotal")
        public int myMerServedTotal;
        @SerializedName("myServedTotal")
        public int myServedTotal;
        @SerializedName("myPostsTotal")
        public int myPostsTotal;
    }

    public static class MySpaceDTO {
        /**
         * followerTotal 粉丝数
         * collectTotal 收藏数
         * mySpecialtyCn 专业领域中文
         * mySpecialty 我的专业领域
         */

        @SerializedName("item1")
        public double item1;
        /**
         * item1, item2 and item3 are read as doubles next to the int totals and the two specialty
         * strings.
         */
        @SerializedName("item2")
        public double item2;
        @SerializedName("item3")
        public double item3;
        @SerializedName("followerTotal")
        public int followerTotal;
        @SerializedName("collectTotal")
        public int collectTotal;
        @SerializedName("followTotal")
        public int followTotal;
        @SerializedName("mySpecialtyCn")
        public String mySpecialtyCn;
        @SerializedName("mySpecialty")
        public String mySpecialty;
    }

    /**
     * Both money amounts are doubles, while the contract count is an int.
     */
    public static class MyTodayReceivePaymentDTO {
        /**
         * accountBalanceTotal 账户余额
         * receivePaymentTotal 回款总金额
         * receivePaymentTotalNumber 回款合同数
         */

        @SerializedName("accountBalanceTotal")
        public double accountBalanceTotal;
        @SerializedName("receivePaymentTotal")
        public double receivePaymentTotal;
        @SerializedName("receivePaymentTotalNumber")
        public int receivePaymentTotalNumber;
    }
}
