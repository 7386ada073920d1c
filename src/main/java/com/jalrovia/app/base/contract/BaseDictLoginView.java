/*
 * View callback invoked with no data when login succeeds.
 */
package com.jalrovia.app.base.contract;

/**
 * @Des 登录
 */
public interface BaseDictLoginView {

    void loginSuccess();

}
