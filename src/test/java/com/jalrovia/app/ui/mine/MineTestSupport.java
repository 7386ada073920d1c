package com.jalrovia.app.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.bean.UserInfoBean;
import com.base.fragment.BaseFragment;
import com.base.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.ReplacementServer;
import backend.TestServer;

/**
 * Shared steps of the mine tests: a signed-in user on the replacement server, a host for
 * fragments, waiting for replies, finding texts on screen.
 */
public final class MineTestSupport {

    private static int sPhone = 2000000;

    private MineTestSupport() {
    }

    /** A new account, signed in through the SMS login and stored as the app stores it. */
    public static UserInfoBean login() throws Exception {
        ReplacementServer server = TestServer.start();
        String phone = "1360" + (sPhone++);
        call(null, "POST", "auth/sms/sendSmsInfo", "{\"phoneNumber\":\"" + phone + "\",\"smsType\":\"LOGIN\"}");
        JsonObject r = call(null, "POST", "auth/sms/verifySendSmsInfo",
                "{\"phone\":\"" + phone + "\",\"loginCode\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone) + "\",\"loginType\":\"OTHER\"}");
        UserInfoBean user = new Gson().fromJson(r.get("data"), UserInfoBean.class);
        SPUtils.getInstance().setUserInfo(user);
        return user;
    }

    /** A call to the server as another device or app would make it (setup only). */
    public static JsonObject call(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.host") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds (replies come from the io thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending replies arrive and run. */
    public static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity the given one asked for last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no activity started");
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** A plain host for a fragment of the mine screens. */
    public static HostActivity host(BaseFragment fragment) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.startFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static class HostActivity extends BaseActivity {
        @Override
        protected int getContentViewLayoutID() {
            return 0;
        }

        @Override
        protected void init() {
        }
    }

    /** The visible TextView whose text is exactly the given one, or null. */
    public static TextView findText(View root, String text) {
        for (TextView view : texts(root)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static String allText(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView view : texts(root)) {
            b.append(view.getText()).append('|');
        }
        return b.toString();
    }

    private static void collect(View view, List<TextView> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
