/*
 * Checks that each tag opens its local asset page under the expected title, and that the static
 * starter puts the tag into the intent. The open helper builds the activity with a tag extra. The
 * asset helper reads the loaded file back so its heading can be checked.
 */
package com.jalrovia.app.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.base.view.TitleView;
import com.jalrovia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The web view screen opens the user agreement (tag 0) and the privacy page (tag 1) shipped in assets.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The tag extra picks the page: 0 for the agreement, 1 for privacy.
     */
    private WebViewActivity open(int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("tag", tag);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String asset(Activity activity, String url) throws Exception {
        // Removing the asset URL prefix leaves the path that AssetManager.open expects, for
        // example web/privacy.html.
        try (InputStream in = activity.getAssets().open(url.replace("file:///android_asset/", ""))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at end of stream, then decodes the
            // bytes as UTF-8.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void opensAgreementAndPrivacyPages() throws Exception {
        WebViewActivity agreement = open(0);
        // Robolectric's WebView shadow records the URL passed to loadUrl without rendering it.
        String url = shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/web/user_agreement.html", url);
        assertEquals("用户协议", ((TitleView) agreement.findViewById(R.id.titleView)).getTitleText().getText().toString());
        assertTrue(asset(agreement, url).contains("<h1>用户协议</h1>"));

        WebViewActivity privacy = open(1);
        url = shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/web/privacy.html", url);
        assertEquals("隐私政策", ((TitleView) privacy.findViewById(R.id.titleView)).getTitleText().getText().toString());
        assertTrue(asset(privacy, url).contains("<h1>隐私政策</h1>"));
    }

    @Test
    public void startActivityPassesTheTag() {
        // A plain Activity serves as the caller so its shadow captures the started intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startActivity(from, 1);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // A default of -1 tells a missing tag apart from tags 0 and 1.
        assertEquals(1, started.getIntExtra("tag", -1));
    }
}
