/*
 * Holds a title, an int imgSource and an int type, all set together through the three-argument
 * constructor.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineSharePopBean {

    @SerializedName("title")
    public String title;
    /**
     * imgSource is stored as an int, not as a string URL.
     */
    @SerializedName("imgSource")
    public int imgSource;
    @SerializedName("type")
    public int type;

    public MineSharePopBean(String title, int imgSource, int type) {
        this.title = title;
        this.imgSource = imgSource;
        this.type = type;
    }
}
