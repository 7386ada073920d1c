/*
 * Carries the fields of a notification message as Gson reads them: its type, an int field named
 * blag, and an order id.
 */
package com.jalrovia.app.ui.main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 消息通知的消息
 */

public class NotificationMsgBean {
    /**
     * 消息类型
     */
    @SerializedName("pushType")
    public String pushType;
    @SerializedName("blag")
    public int blag;
    /**
     * 订单id
     */
    @SerializedName("orderId")
    public String orderId;
}
