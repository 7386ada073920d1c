/*
 * Opens the TUICore one-to-one chat page with the given bundle. A null bundle or one without a
 * chatId does nothing. The page is started from the activity AppManager reports as current, or
 * from the application context when there is none.
 */
package com.jalrovia.app.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.BaseApp;
import com.base.util.AppManager;
import com.tencent.qcloud.tuicore.TUICore;

/**
 * 腾讯 IM 界面跳转
 */
public class TUIUtils {

    /**
     * 打开聊天页，bundle 带 chatId、chatName、chatType（1 单聊）；没有 chatId 不处理
     */
    public static void startChat(Bundle bundle) {
        if (bundle == null || TextUtils.isEmpty(bundle.getString("chatId"))) {
            return;
        }
        Context context = AppManager.getAppManager().currentActivity();
        if (context == null) {
            context = BaseApp.sContext;
        }
        TUICore.startActivity(context, "TUIC2CChatActivity", bundle);
    }
}
