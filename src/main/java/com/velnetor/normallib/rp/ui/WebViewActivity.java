/*
 * Opens EnBrowserActivity's page in this subclass for the given url, always passing isProtocol as
 * true with it.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * 网页支付（微信H5），页面同 EnBrowserActivity
 */
public class WebViewActivity extends EnBrowserActivity {

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("isProtocol", true);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
