/*
 * Stand-in for the app's TUIKit fork
 * (com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderInfoMessageBean): an order card
 * message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderInfoMessage;

public class CustomOrderInfoMessageBean extends TUIMessageBean {

    private final CustomOrderInfoMessage mCustomOrderInfoMessage;

    public CustomOrderInfoMessageBean(CustomOrderInfoMessage customOrderInfoMessage) {
        mCustomOrderInfoMessage = customOrderInfoMessage;
    }

    public CustomOrderInfoMessage getCustomOrderInfoMessage() {
        return mCustomOrderInfoMessage;
    }
}
