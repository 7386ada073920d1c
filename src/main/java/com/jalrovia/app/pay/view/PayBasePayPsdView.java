/*
 * Callback that receives the payment password once the user has entered it.
 */
package com.jalrovia.app.pay.view;

/**
 * 输入支付密码后的回调
 */
public interface PayBasePayPsdView {

    void initPayPsd(String psd);
}
