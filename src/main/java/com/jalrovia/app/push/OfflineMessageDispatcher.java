/*
 * Offers two static helpers for offline push. One reads the message carried in the "ext" extra of
 * an Intent, and the other sets the app icon badge count. Both catch exceptions, log them and
 * return null or do nothing, so no exception reaches the caller.
 */
package com.jalrovia.app.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

/**
 * 离线推送：从点击通知打开的 Intent 中取出消息，更新桌面角标
 */
public class OfflineMessageDispatcher {

    private static final String TAG = OfflineMessageDispatcher.class.getSimpleName();

    /**
     * 推送的 ext 字段为 {"entity": OfflineMessageBean}，取不到时返回 null
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        // Each missing step ends in null: intent, extras, the ext string, or the entity key.
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        String ext = bundle.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            // Parse errors, including ext text that is not a JSON object, fall into the catch and
            // return null.
            JsonObject container = JsonParser.parseString(ext).getAsJsonObject();
            if (!container.has("entity")) {
                return null;
            }
            // Only the value under "entity" is mapped onto OfflineMessageBean; any other keys in
            // ext are ignored.
            return new Gson().fromJson(container.get("entity"), OfflineMessageBean.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "parseOfflineMessage error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 华为桌面角标，其他桌面由通知决定
     */
    public static void updateBadge(Context context, int number) {
        // Any manufacturer other than the one in this lowercase comparison returns without
        // touching the badge.
        if (!TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "huawei")) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", "com.jalrovia.app.SplashActivity");
            extra.putInt("badgenumber", number);
            // The launcher provider is called with the package, the activity class name and the
            // count packed in the Bundle.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            LogUtil.e(TAG, "updateBadge error: " + e.getMessage());
        }
    }
}
