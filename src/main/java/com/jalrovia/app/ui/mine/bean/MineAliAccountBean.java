/*
 * Holds one userId string that Gson reads or writes under the JSON key userId.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineAliAccountBean {

    @SerializedName("userId")
    public String userId;
}
