package com.jalrovia.app.pay.interfaces;

import android.content.Context;

/**
 * 支付模块需要由 app 处理的事件
 */
public interface PayEventListener {

    /**
     * 忘记支付密码
     */
    void onForgetPayPassword(Context context);
}
