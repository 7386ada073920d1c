/*
 * Stand-in for the RichAuth one-key login SDK (com.rich.oauth.callback.PreLoginCallback): the
 * answer of a pre-login (fetching the masked number of this phone's SIM).
 */
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String msg);
}
