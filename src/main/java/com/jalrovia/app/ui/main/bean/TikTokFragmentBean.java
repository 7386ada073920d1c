/*
 * Pairs a TikTokFragment with two flags telling whether it should refresh and whether it should
 * show. The constructor sets all three public fields, which callers may still change afterwards.
 */
package com.jalrovia.app.ui.main.bean;

import com.google.gson.annotations.SerializedName;
import com.jalrovia.app.ui.main.fragment.TikTokFragment;

/**
 * 首页TikTokFragment 刷新和显示的拦截
 */

public class TikTokFragmentBean {
    @SerializedName("fragment")
    public TikTokFragment fragment;
    @SerializedName("isNeedRefresh")
    public boolean isNeedRefresh;
    @SerializedName("isNeedShow")
    public boolean isNeedShow;

    public TikTokFragmentBean(TikTokFragment fragment, boolean isNeedRefresh, boolean isNeedShow) {
        this.fragment = fragment;
        this.isNeedRefresh = isNeedRefresh;
        this.isNeedShow = isNeedShow;
    }
}
