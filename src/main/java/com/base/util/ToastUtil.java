/*
 * Shows short toasts through one shared Toast built on BaseApp.sContext. Once the Toast exists,
 * later calls change its text and show it again, so a new message replaces the one on screen
 * instead of queuing behind it. Any exception from building or showing it is caught and ignored.
 */
package com.base.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.base.BaseApp;
import com.base.R;

public class ToastUtil {

    /**
     * Created lazily by whichever overload runs first, then reused by both for the life of the
     * process.
     */
    private static Toast mToast;

    public final static void showToast(String msg) {
        // Null or empty text shows nothing and leaves the shared toast as it is.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            if (mToast == null) {
                mToast = Toast.makeText(BaseApp.sContext, msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
            }
            mToast.show();
        } catch (Exception e) { }
    }

    /**
     * Same reuse pattern as the String overload, but a resource id is passed straight to
     * makeText/setText and is not checked for empty.
     */
    public final static void showToast(int msgId) {
        try {
            if (mToast == null) {
                mToast = Toast.makeText(BaseApp.sContext, msgId, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msgId);
            }
            mToast.show();
        } catch (Exception e) { }
    }

    @Deprecated
    public static void shortHttpErrorToast() {
        ToastUtil.showToast(R.string.http_error);
    }
}
