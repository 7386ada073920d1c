/*
 * Shows one of two HTML pages bundled in the app inside a WebView, chosen by the int "tag" extra
 * that the static startActivity helper puts on the Intent. init sets the title and loads the
 * matching asset URL. Back presses walk the WebView history before closing the activity, and
 * onDestroy destroys the WebView.
 */
package com.jalrovia.app.base.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.activity.BaseActivity;
import com.base.view.TitleView;
import com.jalrovia.app.R;

/**
 * 用户协议 / 隐私政策，页面在 assets/web 下
 */
public class WebViewActivity extends BaseActivity {

    public static final int TAG_USER_AGREEMENT = 0;
    public static final int TAG_PRIVACY = 1;

    private static final String URL_USER_AGREEMENT = "file:///android_asset/web/user_agreement.html";
    private static final String URL_PRIVACY = "file:///android_asset/web/privacy.html";

    private WebView mWebView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        TitleView titleView = findViewById(R.id.titleView);
        mWebView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Any tag other than TAG_PRIVACY, including a missing extra, falls back to the user
        // agreement.
        if (getIntent().getIntExtra("tag", TAG_USER_AGREEMENT) == TAG_PRIVACY) {
            titleView.setMiddleText("隐私政策");
            mWebView.loadUrl(URL_PRIVACY);
        } else {
            titleView.setMiddleText("用户协议");
            mWebView.loadUrl(URL_USER_AGREEMENT);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press arriving before init has assigned the WebView.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * @param tag 0 用户协议，1 隐私政策
     */
    public static void startActivity(Activity activity, int tag) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // This key must match the one init reads, or every launch shows the user agreement.
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }
}
