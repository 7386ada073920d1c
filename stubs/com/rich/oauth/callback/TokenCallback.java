/*
 * Stand-in for the RichAuth one-key login SDK (com.rich.oauth.callback.TokenCallback): the answer
 * of a one-key login, a token for the app's server or a failure.
 */
package com.rich.oauth.callback;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String msg);
}
