/*
 * Real-name verification payload mapped with Gson's SerializedName instead of fastjson's
 * JSONField, so these key names apply only when Gson does the serializing.
 */
package com.jalrovia.app.ui.mine.upload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户实名认证
 */
public class MineUserCardUploadBean{

    @SerializedName("certType")
    public String certType;
    @SerializedName("certCode")
    public String certCode;
    @SerializedName("certName")
    public String certName;
    @SerializedName("certExpireTime")
    public String certExpireTime;
    @SerializedName("certImgUrlList")
    public List<String> certImgUrlList;
    @SerializedName("verifyIdea")
    public String verifyIdea;
    @SerializedName("verifyStatus")
    public String verifyStatus;
}
