/*
 * Callbacks a view implements to learn whether a payment succeeded or failed.
 */
package com.jalrovia.app.pay.view;

/**
 * 支付结果
 */
public interface BasePayView {

    void paySuccess();

    void payError();
}
