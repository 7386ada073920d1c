/*
 * Registers a pay-library listener when init runs. The one event it handles, a forgotten payment
 * password, opens MinePayPsdActivity with the context the library supplies.
 */
package com.jalrovia.app.util.helper;

import android.content.Context;

import com.jalrovia.app.pay.imp.PayLibImpl;
import com.jalrovia.app.pay.interfaces.PayEventListener;
import com.jalrovia.app.ui.mine.activity.MinePayPsdActivity;

/**
 * 对支付相关初始化赋值、界面跳转统一管理
 */
public class PayLibHelper {

    public static void init() {
        setPayEventListener();
    }

    /**
     * PayLib相关事件监听
     */
    private static void setPayEventListener() {
        PayLibImpl.setPayEventListener(new PayEventListener() {
            /**
             * 重置支付密码
             */
            @Override
            public void onForgetPayPassword(Context context) {
                MinePayPsdActivity.startActivity(context);
            }
        });
    }
}
