/*
 * Implements every session-listener callback by saving only the most recent event: a short name
 * plus its arguments. Tests install it as the global listener, act on a view, then read mEvent and
 * mArgs. Each call overwrites both fields, so only the last event can be read, and mEvent stays
 * null until the first callback.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuicore.location.LocationProvider;
import com.tencent.qcloud.tuicore.session.TUIChatEventListener;

/**
 * Stands where the app's session listener stands and keeps what the message cards hand it.
 */
public class RecordingChatListener implements TUIChatEventListener {
    public String mEvent;
    public Object[] mArgs;

    /**
     * The varargs become mArgs as an array. Primitive doubles and the int view id are boxed, so
     * tests cast them back, as in (double) mArgs[0].
     */
    private void record(String event, Object... args) {
        mEvent = event;
        mArgs = args;
    }

    @Override
    public void onSendLocation(Context context, LocationProvider.Callback callback) {
        // Records an empty argument array. The callback is never called, so nothing is returned to
        // the caller.
        record("sendLocation");
    }

    @Override
    public void onGoMapNavigation(Context context, double latitude, double longitude, String address) {
        record("navigation", latitude, longitude, address);
    }

    @Override
    public void onShowOrderDialog(String orderNo, String type, String description) {
        record("orderDialog", orderNo, type, description);
    }

    @Override
    public void onMineInfoClicker(Context context, String chatId) {
        record("mineInfo", chatId);
    }

    @Override
    public void onOtherViewClicker(Activity activity, View view, String chatId) {
        // Saves the clicked view's id, not the view and not the activity.
        record("other", view.getId(), chatId);
    }

    @Override
    public void onOrderClicker(Context context, String chatId, String customerId, String orderNo) {
        record("order", chatId, customerId, orderNo);
    }

    @Override
    public void onPushCustomClicker(Context context, String chatId, String content) {
        record("push", chatId, content);
    }

    @Override
    public void onKickedOffline() {
        // Records an empty argument array.
        record("kicked");
    }
}
