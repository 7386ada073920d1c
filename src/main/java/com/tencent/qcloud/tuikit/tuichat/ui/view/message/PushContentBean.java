/*
 * Holds push content parsed by Gson, which matches each field to the JSON key named in its
 * SerializedName annotation: four strings and one integer.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import com.google.gson.annotations.SerializedName;

public class PushContentBean {
    @SerializedName("desc")
    public String desc;
    @SerializedName("blink")
    public String blink;
    @SerializedName("orderTitle")
    public String orderTitle;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("blag")
    public int blag;
}
