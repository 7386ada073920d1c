/*
 * Carries a signed-in user's tokens and profile fields, filled by Gson from the JSON keys named in
 * each annotation and stored or passed as a Java Serializable.
 */
package com.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    /**
     * A fixed serial id keeps earlier serialized instances readable after compatible class
     * changes.
     */
    private static final long serialVersionUID = -7602520962825042942L;

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expires_in")
    public String expiresIn;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("imToken")
    public String imToken;
    @SerializedName("identityCertStatus")
    public String identityCertStatus;
    @SerializedName("userNumber")
    public String userNumber;
    @SerializedName("userType")
    public String userType;
}
