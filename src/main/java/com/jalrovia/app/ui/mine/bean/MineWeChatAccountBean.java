/*
 * Carries one code string, which Gson reads or writes under the key code.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineWeChatAccountBean {

    @SerializedName("code")
    public String code;
}
