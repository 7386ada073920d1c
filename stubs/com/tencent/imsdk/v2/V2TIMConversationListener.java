/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationListener): told when the
 * total unread count of the conversations changes.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
