/*
 * View callback that receives a message when one-key login fails.
 */
package com.jalrovia.app.base.contract;

/**
 * @Des 登录
 */
public interface BaseDictOneKeyLoginFailedView {

    void oneKeyLoginFailed(String msg);

}
