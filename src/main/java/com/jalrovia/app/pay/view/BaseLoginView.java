/*
 * Callbacks a view implements to learn whether a third-party login succeeded.
 */
package com.jalrovia.app.pay.view;

/**
 * 第三方登录结果
 */
public interface BaseLoginView {

    void loginOtherSuccess(String code, String pkgName);

    void loginOtherError();
}
