package com.jalrovia.app.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.BaseActivity;
import com.base.bean.UserInfoBean;
import com.base.fragment.BaseFragment;
import com.base.util.RSAAndroid;
import com.base.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landavan.lib_photo.FakeMediaProvider;
import com.landavan.lib_photo.ImagePickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.ReplacementServer;
import backend.TestServer;

/**
 * Shared steps of the tests of the mine tab, wallet, settings and profile screens: a signed-in
 * user on the replacement server, a host for fragments, waiting for replies, texts on screen.
 */
public final class MineUserTestSupport {

    private static int sPhone = 2000000;

    private MineUserTestSupport() {
    }

    public static ReplacementServer server() {
        return TestServer.start();
    }

    /** A new account, signed in through the SMS login and stored as the app stores it. */
    public static UserInfoBean login() throws Exception {
        ReplacementServer server = server();
        String phone = "1360" + (sPhone++);
        call(null, "POST", "auth/sms/sendSmsInfo", "{\"phoneNumber\":\"" + phone + "\",\"smsType\":\"LOGIN\"}");
        JsonObject r = call(null, "POST", "auth/sms/verifySendSmsInfo",
                "{\"phone\":\"" + phone + "\",\"loginCode\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone) + "\",\"loginType\":\"OTHER\"}");
        UserInfoBean user = new Gson().fromJson(r.get("data"), UserInfoBean.class);
        SPUtils.getInstance().setUserInfo(user);
        return user;
    }

    /**
     * Puts money into the user's wallet on the server, as a finished top-up would (top-ups end in
     * the WeChat or Alipay app, which can't be had here).
     */
    public static void credit(UserInfoBean user, double balance) throws Exception {
        Field users = ReplacementServer.class.getDeclaredField("mUsers");
        users.setAccessible(true);
        Object account = ((Map<?, ?>) users.get(server())).get(user.userNumber);
        Field field = account.getClass().getDeclaredField("balance");
        field.setAccessible(true);
        field.setDouble(account, balance);
    }

    /** The user's balance as the server holds it. */
    public static double balance(UserInfoBean user) throws Exception {
        return call(user.accessToken, "POST", "account/balance/getBalance", "{}").getAsJsonObject("data").get("balance").getAsDouble();
    }

    /** Real-name verification with a well-formed resident ID; the stored user is updated too. */
    public static void certify(UserInfoBean user) throws Exception {
        String base = "110105199003071" + String.valueOf(10 + Math.abs(user.userNumber.hashCode()) % 90);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (base.charAt(k) - '0') * w[k];
        }
        ok(call(user.accessToken, "POST", "system/userCertInfo/saveUserCertInfo",
                "{\"certType\":\"IDENTITY\",\"certName\":\"张三\",\"certCode\":\"" + base + "10X98765432".charAt(sum % 11) + "\"}"));
        user.identityCertStatus = "SUCCESS";
        UserInfoBean current = SPUtils.getInstance().getUserInfo();
        if (current != null && user.userNumber.equals(current.userNumber)) {
            SPUtils.getInstance().setUserInfo(user);
        }
    }

    /**
     * An order of the creator taken, paid by balance, served and confirmed, so it can be
     * invoiced; returns its id.
     */
    public static String finishedOrder(UserInfoBean creator, UserInfoBean receiver, String theme, double amount) throws Exception {
        certify(receiver);
        String id = ok(call(creator.accessToken, "POST", "order/order/saveOrderById",
                "{\"photoUrl\":\"files/cover.jpg\",\"theme\":\"" + theme + "\",\"orderAmount\":" + amount + ",\"orderAddress\":\"人民路1号\"}"))
                .get("data").getAsString();
        step(receiver, id);
        credit(creator, balance(creator) + amount);
        ok(call(creator.accessToken, "POST", "account/pay/balancePay",
                "{\"payType\":\"balanceTrade\",\"total\":" + amount + ",\"orderType\":\"person\",\"orderId\":\"" + id + "\"}"));
        step(receiver, id);
        step(creator, id);
        return id;
    }

    /** The user posts an order with a real cover picture on the file host; returns its id. */
    public static String publish(UserInfoBean user, String theme, double amount) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.host") + "file/byteUpload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF44AA66);
        try (OutputStream out = c.getOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String cover;
        try (InputStream in = c.getInputStream()) {
            cover = JsonParser.parseReader(new java.io.InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("src").getAsString();
        }
        return ok(call(user.accessToken, "POST", "order/order/saveOrderById",
                "{\"photoUrl\":\"" + cover + "\",\"theme\":\"" + theme + "\",\"orderAmount\":" + amount + ",\"orderAddress\":\"人民路1号\"}"))
                .get("data").getAsString();
    }

    /** One order step (falg 0) as the given user. */
    public static void step(UserInfoBean user, String id) throws Exception {
        ok(call(user.accessToken, "POST", "order/order/updateOrderById", "{\"id\":\"" + id + "\",\"falg\":0}"));
    }

    /** Binds a withdrawal account as the WeChat or Alipay app would hand it back. */
    public static void bindPay(UserInfoBean user, String type) throws Exception {
        ok("WECHAT".equals(type)
                ? call(user.accessToken, "POST", "account/authorization/weChatAuth", "{\"code\":\"wx-" + user.userNumber + "\"}")
                : call(user.accessToken, "POST", "account/authorization/aliAuth", "{\"userId\":\"ali-" + user.userNumber + "\"}"));
    }

    /** Sets the pay password, RSA-encrypted as the app sends it. */
    public static void setPayPassword(UserInfoBean user, String password) throws Exception {
        String p = RSAAndroid.encryptByPublicKeyForSpiltStr(password);
        ok(call(user.accessToken, "POST", "account/balance/buildPayPassword",
                "{\"payPassword\":\"" + p + "\",\"confirmPayPassword\":\"" + p + "\"}"));
    }

    public static JsonObject ok(JsonObject reply) {
        if (!"0".equals(reply.get("code").getAsString())) {
            throw new AssertionError(reply.toString());
        }
        return reply;
    }

    /** A call to the server as another device or app would make it (setup and checks only). */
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

    /**
     * Runs the main looper until the condition holds (replies come from the io thread); a
     * condition that fails on a screen still being built counts as not yet.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // the app's clock moves with the wait, so delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RuntimeException failure = null;
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                failure = e;
            }
            if (System.currentTimeMillis() > end) {
                AssertionError error = new AssertionError("timed out waiting");
                if (failure != null) {
                    error.initCause(failure);
                }
                throw error;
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

    /** Clicks a view the way a user does; ButterKnife's debouncing listener re-arms on the main looper. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row holding the view (item clicks are set on the row). */
    public static void clickRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Answers an open photo picker as a user would: a new picture in the device's media store,
     * chosen in the picker's grid, then done.
     */
    public static void pickImage(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeMediaProvider.setup();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FakeMediaProvider.add(app, false, file.getAbsolutePath(), System.currentTimeMillis() / 1000);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !ImagePickerActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("picker not opened: " + intent);
        }
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        layout(picker);
        RecyclerView grid = picker.findViewById(com.landavan.lib_photo.R.id.recycler);
        // the camera tile comes first when the caller shows it
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View select = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(com.landavan.lib_photo.R.id.tv_select);
            if (select != null) {
                select.performClick();
                break;
            }
        }
        layout(picker);
        picker.findViewById(com.landavan.lib_photo.R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the activity's window, as a screen would. */
    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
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

    /** The screen's fragment on top (Glide's own fragments left aside). */
    public static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment) {
                return fragments.get(i);
            }
        }
        return null;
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

    /** The dialog on screen: its message, then a press on its confirm button. */
    public static String confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog");
        }
        String message = ((TextView) dialog.findViewById(com.base.R.id.tv_dialog_content)).getText().toString();
        dialog.findViewById(com.base.R.id.tv_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** The content of the popup on screen, or null. */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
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
