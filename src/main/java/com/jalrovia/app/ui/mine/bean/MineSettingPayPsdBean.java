/*
 * Pairs an int type with a display name; instances are built in code through the constructor, and
 * the Gson keys are declared as well.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineSettingPayPsdBean {

    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;

    public MineSettingPayPsdBean(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
