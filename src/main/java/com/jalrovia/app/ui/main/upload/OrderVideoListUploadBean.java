/*
 * Query body for an order video list, written by Gson with each field under the JSON key of the
 * same name. Most filters travel as strings. latitude_ and longitude_ are sent as numbers, and if
 * they are never set they hold the Java default 0.0.
 */
package com.jalrovia.app.ui.main.upload;

import com.google.gson.annotations.SerializedName;

public class OrderVideoListUploadBean {
    @SerializedName("userKey")
    public String userKey;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("stateTime")
    public String stateTime;
    @SerializedName("state")
    public String state;
    @SerializedName("theme")
    public String theme;
    @SerializedName("receiver")
    public String receiver;
    @SerializedName("orderInduty")
    public String orderInduty;
    @SerializedName("otherSearch")
    public String otherSearch;
    @SerializedName("latitude_")
    public double latitude_;
    @SerializedName("longitude_")
    public double longitude_;
    @SerializedName("dis")
    public String dis;
}
