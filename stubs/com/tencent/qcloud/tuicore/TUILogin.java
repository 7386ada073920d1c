/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore.TUILogin): the IM service can't be had
 * here, so login keeps the login state on this device. A login needs a user id and a user sig
 * (the IM token), as the IM SDK does; answers come on the calling thread.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {

    // the IM SDK's "invalid parameters" error
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static String sLoginUser;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            }
            return;
        }
        sLoginUser = userId;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void logout(TUICallback callback) {
        sLoginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean isUserLogined() {
        return sLoginUser != null;
    }
}
