/*
 * Gson model for one payment binding setting: a boolean authFlag, the authType code and its
 * display text authTypeCn.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MinePaySettingBean {

    @SerializedName("authFlag")
    public boolean authFlag;
    @SerializedName("authType")
    public String authType;
    @SerializedName("authTypeCn")
    public String authTypeCn;
}
