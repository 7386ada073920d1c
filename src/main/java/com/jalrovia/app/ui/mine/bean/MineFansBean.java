/*
 * Gson model for one user row: avatar URL, nickname, an industry code with its display text, an
 * int status and the userNumber.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineFansBean {

    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("industryType")
    public String industryType;
    @SerializedName("industryTypeCn")
    public String industryTypeCn;
    @SerializedName("nickName")
    public String nickName;
    /**
     * status is an int, so a missing key leaves it at 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("userNumber")
    public String userNumber;
}
