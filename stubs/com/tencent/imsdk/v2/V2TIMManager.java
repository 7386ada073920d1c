/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager): the entry to the message
 * manager.
 */
package com.tencent.imsdk.v2;

public class V2TIMManager {

    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }
}
