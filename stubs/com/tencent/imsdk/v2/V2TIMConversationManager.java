/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationManager): no IM messages
 * reach this device, so the total unread count stays 0; listeners are kept as the SDK keeps them.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    private final List<V2TIMConversationListener> mListeners = new ArrayList<>();
    private long mTotalUnread;

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (callback != null) {
            callback.onSuccess(mTotalUnread);
        }
    }
}
