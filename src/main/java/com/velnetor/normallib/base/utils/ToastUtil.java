/*
 * Shows toasts through the application context. showToast and showLongToast create a new toast on
 * each call. showNoWaitToast keeps its last toast in a static field so that the next call can
 * cancel it first.
 */
package com.velnetor.normallib.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 库内吐司
 */
public class ToastUtil {

    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /** 替换正在显示的吐司 */
    public static void showNoWaitToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    private static void show(Context context, String msg, int duration) {
        // Silently skips a null context or an empty message.
        if (context == null || StringUtil.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
