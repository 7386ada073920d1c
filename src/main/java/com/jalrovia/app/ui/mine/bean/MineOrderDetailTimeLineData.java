/*
 * One timeline entry pairing a label with an int status, built in code through the two-argument
 * constructor.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineOrderDetailTimeLineData {

    @SerializedName("name")
    public String name;
    @SerializedName("status")
    public int status;

    public MineOrderDetailTimeLineData(String name, int status) {
        this.name = name;
        this.status = status;
    }
}
