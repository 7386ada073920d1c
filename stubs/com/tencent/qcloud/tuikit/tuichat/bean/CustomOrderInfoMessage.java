/*
 * Stand-in for the app's TUIKit fork (com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderInfoMessage):
 * the content of an order card message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomOrderInfoMessage {
    public String blink;
    public String title;
    public String price;
    public String orderId;
    public String creator;
    public String pushType;
}
