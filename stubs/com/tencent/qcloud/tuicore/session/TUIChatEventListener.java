/*
 * Stand-in for the app's TUIKit fork (com.tencent.qcloud.tuicore.session.TUIChatEventListener):
 * the chat's events that the app handles.
 */
package com.tencent.qcloud.tuicore.session;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuicore.location.LocationProvider;

public interface TUIChatEventListener {
    void onSendLocation(Context context, LocationProvider.Callback callback);

    void onGoMapNavigation(Context context, double latitude, double longitude, String address);

    void onShowOrderDialog(String orderNo, String type, String description);

    void onMineInfoClicker(Context context, String chatId);

    void onOtherViewClicker(Activity activity, View view, String chatId);

    void onOrderClicker(Context context, String chatId, String customerId, String orderNo);

    void onPushCustomClicker(Context context, String chatId, String content);

    void onKickedOffline();
}
