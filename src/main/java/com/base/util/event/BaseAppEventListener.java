package com.base.util.event;

import android.app.Activity;

import com.base.bean.TikTokBean;

/**
 * base库需要由app处理的事件
 */
public interface BaseAppEventListener {

    /**
     * 打开订单详情（分享口令弹窗“去看看”）
     */
    void onStartOrderDetail(Activity activity, TikTokBean bean);
}
