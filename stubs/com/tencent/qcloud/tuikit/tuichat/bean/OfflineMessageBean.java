/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean): what an
 * offline push carries, as the app reads it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageBean {
    public int chatType;
    public int action;
    public String sender;
    public String nickname;
    public String content;
}
