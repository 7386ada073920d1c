/*
 * Gson model for merchant certification info: two lists of image URLs, the merchant code and name,
 * and a verifyStatus kept as a string.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole object can travel as a Serializable extra; Gson fills List
 * fields with ArrayList, which is serializable too.
 */
public class MineMchCertInfoBean implements Serializable {

    @SerializedName("aptitudeImgUrlList")
    public List<String> aptitudeImgUrlList;
    @SerializedName("businessImgUrlList")
    public List<String> businessImgUrlList;
    @SerializedName("mchCode")
    public String mchCode;
    @SerializedName("mchName")
    public String mchName;
    @SerializedName("verifyStatus")
    public String verifyStatus;
}
