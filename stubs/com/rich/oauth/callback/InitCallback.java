/*
 * Stand-in for the RichAuth one-key login SDK (com.rich.oauth.callback.InitCallback): the answer of
 * init.
 */
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String msg);
}
