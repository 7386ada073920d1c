/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager): the entry to the message
 * and conversation managers.
 */
package com.tencent.imsdk.v2;

public class V2TIMManager {

    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager sConversationManager = new V2TIMConversationManager();

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return sConversationManager;
    }
}
