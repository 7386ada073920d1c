/*
 * Static holder for one PayEventListener. Setting it again replaces the previous listener, and the
 * getter returns null until it is set, so callers must check.
 */
package com.jalrovia.app.pay.imp;

import com.jalrovia.app.pay.interfaces.PayEventListener;

/**
 * 支付模块事件监听的持有者，由 app 启动时设置
 */
public class PayLibImpl {

    private static PayEventListener mPayEventListener;

    public static void setPayEventListener(PayEventListener listener) {
        mPayEventListener = listener;
    }

    public static PayEventListener getPayEventListener() {
        return mPayEventListener;
    }
}
