/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessageManager): no IM messages
 * reach this device, so none are unread and marking a chat read succeeds at once.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
