/*
 * Callback fired when the user taps the page's other-login-method link.
 */
package com.jalrovia.lib.onekey.login.inter;

public interface LoginOneKeyClickListener {

    void onOtherClickListener();

}
