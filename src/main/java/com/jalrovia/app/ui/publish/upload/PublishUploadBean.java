package com.jalrovia.app.ui.publish.upload;

import com.google.gson.annotations.SerializedName;

/**
 * 描述： 发布订单上传参数
 */
public class PublishUploadBean {
    /**
     * 订单类型
     */
    @SerializedName("orderType")
    public String orderType;

    /**
     * 货源地址
     */
    @SerializedName("orderAddress")
    public String orderAddress;

    /**
     * 经度
     */
    @SerializedName("longitude")
    public double longitude;

    /**
     * 纬度
     */
    @SerializedName("latitude")
    public double latitude;

    /**
     * 订单图片拼接字符串
     */
    @SerializedName("photoUrl")
    public String photoUrl;

    /**
     * 订单视频url
     */
    @SerializedName("videoUrl")
    public String videoUrl;
    /**
     * 主题标签
     */
    @SerializedName("theme")
    public String theme;

    /**
     * 订单金额
     */
    @SerializedName("orderAmount")
    public double orderAmount;
    /**
     * 紧急订单标识
     */
    @SerializedName("urgentOrder")
    public int urgentOrder;
}
