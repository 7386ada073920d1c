/*
 * Gson model for one row of the block list: avatar URL, nickname and userNumber, all strings.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineSettingBlackBean {

    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("userNumber")
    public String userNumber;
}
