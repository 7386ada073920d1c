/*
 * Event payload that pairs an int type taken from the constants below with optional text content.
 */
package com.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class EventBean {

    /**
     * The values are all distinct, grouped as 1–3, 11–14, 21, 31–32 and 41, so a receiver can
     * switch on msg alone.
     */
    public static final int LOGIN = 1;
    public static final int LOGOUT = 2;
    public static final int LOGOUT_TOKEN = 3;

    public static final int VIDEO_COLLECT_UN = 11;//取消收藏视频
    public static final int VIDEO_COLLECT_ON = 12;//收藏视频

    public static final int USER_FOLLOW_UN = 13;//取消关注博主
    public static final int USER_FOLLOW_ON = 14;//关注博主

    public static final int ORDER_REFRESH  = 21;//订单列表刷新
    public static final int FANS_REFRESH  = 41;//粉丝列表刷新

    public static final int WX_LOGIN = 31;
    public static final int WX_PAY = 32;

    @JSONField(name = "msg")
    public int msg;

    @JSONField(name = "content")
    public String content;

    /**
     * With this constructor, content stays null.
     */
    public EventBean(int msg) {
        this.msg = msg;
    }

    public EventBean(int msg, String content) {
        this.msg = msg;
        this.content = content;
    }
}
