/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean): a
 * chat message; here it only knows whether the current user sent it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public abstract class TUIMessageBean {

    private boolean mIsSelf;

    public boolean isSelf() {
        return mIsSelf;
    }

    public void setSelf(boolean isSelf) {
        mIsSelf = isSelf;
    }
}
