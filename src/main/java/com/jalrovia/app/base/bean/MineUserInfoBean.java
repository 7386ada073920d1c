/*
 * Holds a user's profile and certification status, which Gson parses from the userInfo and
 * certInfo JSON objects. The outer class and both nested classes implement Serializable, so the
 * whole object can be passed in an Intent or Bundle.
 */
package com.jalrovia.app.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MineUserInfoBean implements Serializable {

    @SerializedName("userInfo")
    public UserInfoDTO userInfo;
    @SerializedName("certInfo")
    public CertInfoDTO certInfo;

    /**
     * Each nested class must be Serializable too, or serializing the outer bean would fail with
     * NotSerializableException.
     */
    public static class UserInfoDTO implements Serializable{
        @SerializedName("birthday")
        public String birthday;
        @SerializedName("avatarUrl")
        public String avatarUrl;
        @SerializedName("sex")
        public String sex;
        @SerializedName("industryType")
        public String industryType;
        @SerializedName("sexCn")
        public String sexCn;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("industryTypeCn")
        public String industryTypeCn;
        @SerializedName("phoneNumber")
        public String phoneNumber;
        @SerializedName("userNumber")
        public String userNumber;

    }

    public static class CertInfoDTO implements Serializable{
        @SerializedName("identityCertStatusCn")
        public String identityCertStatusCn;
        @SerializedName("mchCertStatusCn")
        public String mchCertStatusCn;
        @SerializedName("workCert")
        public boolean workCert;
        /**
         * This is a boolean, while mchCertStatus below is a String, so the two statuses are parsed
         * and compared differently.
         */
        @SerializedName("identityCertStatus")
        public boolean identityCertStatus;
        @SerializedName("mchCertStatus")
        public String mchCertStatus;
    }

}
