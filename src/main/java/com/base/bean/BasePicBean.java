/*
 * Picture entry read by Gson, holding a name and the JSON key "src", which lands in field src.
 */
package com.base.bean;

import com.google.gson.annotations.SerializedName;

public class BasePicBean {


    /**
     * name : 消息传送.png
     * url : null
     */

    @SerializedName("name")
    public String name;

    @SerializedName("src")
    public String src;

}
