/*
 * Turns order push messages into screens. startActivity either parses a JSON payload into
 * NotificationMsgBean or takes the order fields directly, then opens merchant order detail for
 * pushType "mch" and personal order detail otherwise. initNotificationMsg shows an order popup
 * unless isShowDialog has been cleared.
 */
package com.jalrovia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalrovia.app.base.activity.OrderNewsDialog;
import com.jalrovia.app.ui.main.bean.NotificationMsgBean;
import com.jalrovia.app.ui.mine.activity.MineMerchantOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;

/**
 * 订单消息：弹窗提示和点击后跳转订单详情
 */
public class NotificationMsgUtils {

    /**
     * 是否弹出订单消息弹窗；点击离线推送进入时置为 false，只跳过一次
     */
    public static boolean isShowDialog = true;

    /**
     * 推送内容（NotificationMsgBean 的 json）跳转
     */
    public static void startActivity(Context context, String beanJson) {
        if (TextUtils.isEmpty(beanJson)) {
            return;
        }
        NotificationMsgBean bean;
        // Any parse failure, such as malformed JSON, is dropped silently. A payload that parses to
        // null is dropped the same way below.
        try {
            bean = new Gson().fromJson(beanJson, NotificationMsgBean.class);
        } catch (Exception e) {
            return;
        }
        if (bean == null) {
            return;
        }
        startActivity(context, bean.orderId, bean.blag, bean.pushType);
    }

    /**
     * 跳转订单详情
     *
     * @param type     订单详情的 type（发单 1 / 接单 2 ...）
     * @param pushType "mch" 为商家订单，其他为个人订单
     */
    public static void startActivity(Context context, String orderId, int type, String pushType) {
        if (context == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        if (TextUtils.equals(pushType, "mch")) {
            MineMerchantOrderDetailActivity.startActivity(context, orderId, type);
            return;
        }
        Intent intent = new Intent(context, MineOrderDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        // A Context that is not an Activity, such as the application context, needs NEW_TASK to
        // start an activity, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 收到订单消息时弹窗
     *
     * @param type 订单详情的 type，不是数字时按 1
     */
    public static void initNotificationMsg(Activity activity, String orderNo, String type, String description) {
        // The flag is restored before returning, so clearing it suppresses exactly one call, even
        // a call that has a null activity or an empty orderNo.
        if (!isShowDialog) {
            isShowDialog = true;
            return;
        }
        if (activity == null || TextUtils.isEmpty(orderNo)) {
            return;
        }
        // A null or non-numeric type such as "abc" leaves blag at 1, while "2" gives 2.
        int blag = 1;
        try {
            blag = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            // 保持默认值
        }
        OrderNewsDialog.startActivity(activity, description, orderNo, blag, null);
    }
}
