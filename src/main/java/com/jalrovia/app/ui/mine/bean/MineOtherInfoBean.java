/*
 * Gson model for another user's profile: isBlack and isFollow as ints, an identity-cert flag as a
 * string, and nested userInfo and userSocial objects. MineInfoContract's view receives it in
 * initOtherInfo.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineOtherInfoBean {

    @SerializedName("isBlack")
    public int isBlack;
    @SerializedName("isFollow")
    public int isFollow;
    /**
     * Unlike the int flags above, isIdentityCert is parsed as a string, so checks against it must
     * compare strings.
     */
    @SerializedName("isIdentityCert")
    public String isIdentityCert;
    @SerializedName("userInfo")
    public UserInfoDTO userInfo;
    @SerializedName("userSocial")
    public UserSocialDTO userSocial;

    /**
     * Social counts read from the userSocial key; each count stays 0 when its key is missing.
     */
    public static class UserSocialDTO {
        @SerializedName("followTotal")
        public int followTotal;
        @SerializedName("followerTotal")
        public int followerTotal;
        @SerializedName("myMerServedTotal")
        public int myMerServedTotal;
    }

    /**
     * Profile fields read from the userInfo key; the outer userInfo field is null when the
     * response lacks that key.
     */
    public static class UserInfoDTO {
        @SerializedName("avatarUrl")
        public String avatarUrl;
        @SerializedName("industryType")
        public String industryType;
        @SerializedName("industryTypeCn")
        public String industryTypeCn;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("userNumber")
        public String userNumber;
        @SerializedName("userType")
        public String userType;
    }
}
