/*
 * Runs the share-code flow end to end against the local test server. The first test logs in,
 * publishes an order, and checks the token layout of the share text. It then brings the app to the
 * foreground and expects a ShareOrderDialog intent carrying the same id and type. Finally it runs
 * that dialog, waits for the loaded order, taps through, and checks what the listener receives.
 * The second test places text of the same shape but with a last token that does not decrypt, and
 * expects no activity to start. Host supplies a bare activity from which starts can be observed.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.activity.ShareOrderDialog;
import com.base.api.netutils.HttpMethods;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.util.AESCBCUtils;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.util.event.BaseAppEventListener;
import com.base.util.event.BaseAppImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.TestServer;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The share code: UIUtil.getShareContent writes the text, and when the app comes back to the
 * foreground BaseActivity reads it from the clipboard, decrypts the order id and opens
 * ShareOrderDialog, which loads the order and hands it on through BaseAppImpl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ShareCodeTest {

    /**
     * Declares only the two calls the test needs to set up data. The paths are relative to the
     * base URL that HttpMethods uses.
     */
    interface TestApi {
        @POST("auth/login/loginIn")
        Observable<BaseResponse<UserInfoBean>> login(@Body Map<String, String> body);

        @POST("order/order/saveOrderById")
        Observable<BaseResponse<String>> publish(@Body Map<String, Object> body);
    }

    @Test
    public void shareCodeOpensShareOrderDialogWithSameOrder() {
        // This must run before any request so "app.host" points at the local server. clearAll then
        // drops any user left from an earlier test.
        TestServer.start();
        SPUtils.getInstance().clearAll();
        UserInfoBean user = login();
        SPUtils.getInstance().setUserInfo(user);
        String id = publish("家电清洗 上门服务");

        TikTokBean bean = new TikTokBean();
        bean.id = id;
        bean.creatorName = user.nickName;
        bean.theme = "家电清洗 上门服务";
        String text = UIUtil.getShareContent(bean);
        // The text is split on single spaces: the last token is the encrypted id and the one
        // before it is the type, as in "… 1 <cipher>".
        String[] tokens = text.split(" ");
        assertTrue(text.startsWith("复制打开索波特"));
        // a personal order (no business) is type "1"; the id goes encrypted
        assertEquals("1", tokens[tokens.length - 2]);
        // Checks both that the id is not sent in plain form and that decrypting the token gives it
        // back.
        assertNotEquals(id, tokens[tokens.length - 1]);
        assertEquals(id, AESCBCUtils.decrypt(tokens[tokens.length - 1]));

        // The share text is placed before onForeground runs, so the foreground check finds it.
        UIUtil.setShareContent(bean);
        // setup() takes the host through create, start and resume, so started intents can be read
        // from it.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // the process comes back to the foreground (ProcessLifecycleOwner's ON_START)
        ((BaseApp) BaseApp.getConText()).onForeground();
        // Advances the main looper by 1.1 s of virtual time, so posted work with a delay of up to
        // 1.1 s runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareOrderDialog.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("type"));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // After the code is used, the clipboard is expected to hold an empty string, so the same
        // text does not open the dialog again.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        List<TikTokBean> opened = new ArrayList<>();
        // The listener is registered before the dialog is built so the "go see" tap lands here. It
        // is reset to null at the end.
        BaseAppImpl.setSessionListener(new BaseAppEventListener() {
            @Override
            public void onStartOrderDetail(Activity activity, TikTokBean tikTokBean) {
                opened.add(tikTokBean);
            }
        });
        ShareOrderDialog dialog = Robolectric.buildActivity(ShareOrderDialog.class, intent).setup().get();
        TextView name = dialog.findViewById(R.id.tv_name);
        // Polls up to 500 times with 10 ms sleeps (about 5 s). The order arrives on another
        // thread, so the main looper is idled each round to deliver it to the view.
        for (int i = 0; i < 500 && !name.getText().toString().contains("的作品"); i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(user.nickName + " 的作品", name.getText().toString());

        dialog.findViewById(R.id.tv_go_see).performClick();
        assertEquals(1, opened.size());
        assertEquals(id, opened.get(0).id);
        // endsWith, not equals, allows any prefix in front of the relative path given at publish.
        assertTrue(opened.get(0).photoUrl.endsWith("files/cover.jpg"));
        assertTrue(dialog.isFinishing());
        BaseAppImpl.setSessionListener(null);
    }

    @Test
    public void foreignClipboardTextOpensNothing() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text has the same shape as a real share text, but its last token is not a valid
        // cipher, so no id can be recovered.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("simple text", "复制打开索波特，看看 【某人的作品】 标题 1 not-a-code"));
        ((BaseApp) BaseApp.getConText()).onForeground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // null means that no activity was started from the host.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static UserInfoBean login() {
        Map<String, String> body = new HashMap<>();
        // A fixed phone:password credential with the PASSWORD login type.
        body.put("loginCode", "13800138000:123456");
        body.put("loginType", "PASSWORD");
        // blockingFirst runs the call on this thread and takes its single reply. Only data is
        // read; the code is not checked here.
        return HttpMethods.getInstance().getService(TestApi.class).login(body).blockingFirst().data;
    }

    private static String publish(String theme) {
        Map<String, Object> body = new HashMap<>();
        body.put("photoUrl", "files/cover.jpg");
        body.put("theme", theme);
        body.put("orderAmount", 120);
        return HttpMethods.getInstance().getService(TestApi.class).publish(body).blockingFirst().data;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An activity with layout id 0 and an empty init, which exists only so BaseActivity's
     * foreground handling has a started activity to launch from.
     */
    public static class Host extends BaseActivity {
        @Override
        protected int getContentViewLayoutID() {
            return 0;
        }

        @Override
        protected void init() {
        }
    }
}
