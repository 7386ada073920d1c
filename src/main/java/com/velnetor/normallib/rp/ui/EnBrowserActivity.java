/*
 * Hosts a WebView whose content is chosen by the launching intent. When the isProtocol extra is
 * true, the action bar is shown, a loading dialog opens and the url extra is loaded; otherwise
 * nothing is loaded and the bar stays hidden. configWebView installs the clients and settings
 * before any load. Links followed in the page stay inside this WebView, each finished page's title
 * becomes the action-bar title, and the loading dialog closes once progress reaches 95.
 */
package com.velnetor.normallib.rp.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.rp.widget.ActionBarView;

/**
 * 加载网页
 */
public class EnBrowserActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_en_browser;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        // Hidden by default; only showProtocol makes it visible.
        actionBarView.setVisibility(View.GONE);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Must run before showProtocol so the clients and settings already apply to the first page
        // load.
        configWebView();
        boolean isProtocol = getIntent().getBooleanExtra("isProtocol", false);
        if (isProtocol) {
            showProtocol();
        }
    }

    @Override
    public void onClick(int vId) {
        if (vId == R.id.iv_back) {
            finish();
        }
    }

    private void showProtocol() {
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.setTitle("示例科技用户协议");
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading));
        String url = getIntent().getStringExtra("url");
        // A missing or empty url loads nothing.
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    private void configWebView() {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.setWebViewClient(new JrmfWebViewClient());
        webView.setWebChromeClient(new JrmfWebViewChormeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        //缓存
        // 支持Dom 存储
        settings.setDomStorageEnabled(true);
        // 支持数据库
        settings.setDatabaseEnabled(true);

        // 设置appcache路径及缓存大小
        // (appcache 接口已在 API 33 移除，不再设置)

        // 支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // 支持文件读取
        settings.setAllowFileAccess(true);
        // 不记住密码
        settings.setSavePassword(false);
        // 支持自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

    }

    class JrmfWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading every requested URL here and returning true keeps navigation inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // Uses the page's own title, which replaces the fixed title set in showProtocol once
            // loading completes.
            actionBarView.setTitle(title);
        }
    }


    class JrmfWebViewChormeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Any progress of 95 or more closes the dialog, so it can disappear slightly before
            // the page fully finishes; each later call repeats the close.
            if (newProgress >= 95) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
            }
        }

    }

}
