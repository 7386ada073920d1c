/*
 * Carries one authType string, which Gson writes under the key authType.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineWalletDelAuthUploadBean {

    @SerializedName("authType")
    public String authType;
}
