/*
 * Drives BasePayPresenter against the replacement server. Helpers log two users in by SMS code,
 * certify the receiver, overwrite the publisher's balance by reflection and create orders waiting
 * for payment, all through direct HTTP calls that must answer code 0. The presenter then pays with
 * a real Activity and a recording view. Each pay call blocks by running the main looper until the
 * view reports a result. Balance and order state are read back from the server after the payments.
 */
package com.jalrovia.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.base.bean.UserInfoBean;
import com.base.contract.ShowLoadView;
import com.base.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrovia.app.pay.presenter.BasePayPresenter;
import com.jalrovia.app.pay.view.BasePayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import backend.ReplacementServer;
import backend.TestServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Paying an order by balance takes the money on the server and reports success; WeChat and Alipay
 * end unpaid through their stand-ins (no WeChat app, Alipay answers "cancelled").
 */
@RunWith(RobolectricTestRunner.class)
public class BasePayPresenterTest {

    static class PayView implements ShowLoadView, BasePayView {
        /**
         * Null means no answer yet; paySuccess and payError set it, and pay clears it before each
         * call.
         */
        Boolean mResult;

        @Override
        public void paySuccess() {
            mResult = true;
        }

        @Override
        public void payError() {
            mResult = false;
        }

        @Override
        public void showNetErrorDialog(boolean isShow) {
        }

        @Override
        public void showErrorInfo(String error) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    private ReplacementServer mServer;
    private final OkHttpClient mClient = new OkHttpClient();

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    /** A call straight to the server, for setting the scene. */
    private JsonObject call(String path, JsonObject body, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty("app.host") + path);
        if (token != null) b.header("Authorization", token);
        if (body == null) {
            b.get();
        } else {
            b.post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        }
        try (Response r = mClient.newCall(b.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Any reply whose code is not "0" fails the test at once, with the whole reply as the
            // message, so these helpers only serve steps that are expected to succeed.
            assertEquals(o.toString(), "0", o.get("code").getAsString());
            return o;
        }
    }

    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate between key and value. A Number value is stored as a JSON number and
        // any other value is cast to String, so json("falg", 0) gives {"falg":0} and json("theme",
        // "x") gives {"theme":"x"}. An odd count or any other value type throws.
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    private JsonObject login(String phone) throws Exception {
        call("auth/sms/sendSmsInfo", json("phoneNumber", phone, "smsType", "LOGIN"), null);
        // The code the server just issued is read back with mServer.lastCode. The returned data
        // object carries the access_token and userNumber that the test uses later.
        return call("auth/sms/verifySendSmsInfo", json("phone", phone, "loginCode", phone,
                "code", mServer.lastCode(phone), "loginType", "OTHER"), null).getAsJsonObject("data");
    }

    /** An 18-digit resident ID with a right check digit. */
    private static String idCard(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (first17.charAt(k) - '0') * w[k];
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 picks the
        // check character. For 11010519491231002 the sum is 167, 167 mod 11 is 2, and charAt(2) is
        // X.
        return first17 + "10X98765432".charAt(sum % 11);
    }

    /** An order of the publisher accepted by a certified receiver: it now waits for the publisher's payment. */
    private String orderToPay(String publisherToken, String receiverToken, double amount) throws Exception {
        String id = call("order/order/saveOrderById", json("videoUrl", "v.mp4", "theme", "上门保洁", "orderAmount", amount),
                publisherToken).get("data").getAsString();
        // The receiver moves the order to release with falg 0. Because call asserts code 0, this
        // step only passes for a receiver the server accepts.
        call("order/order/updateOrderById", json("id", id, "state", "release", "falg", 0), receiverToken);
        return id;
    }

    private String state(String id, String token) throws Exception {
        return call("order/order/getDataByOrderId/" + id, null, token).getAsJsonObject("data").get("state").getAsString();
    }

    private double balance(String token) throws Exception {
        return call("account/balance/getBalance", new JsonObject(), token).getAsJsonObject("data").get("balance").getAsDouble();
    }

    @SuppressWarnings("unchecked")
    private void credit(String userNumber, double amount) throws Exception {
        // mUsers is read by reflection as a map keyed by user number, and that user's balance
        // field is overwritten, so the amount replaces the balance rather than adding to it.
        Field users = ReplacementServer.class.getDeclaredField("mUsers");
        users.setAccessible(true);
        Object user = ((Map<String, Object>) users.get(mServer)).get(userNumber);
        Field balance = user.getClass().getDeclaredField("balance");
        balance.setAccessible(true);
        balance.setDouble(user, amount);
    }

    private static boolean pay(BasePayPresenter<PayView> presenter, PayView view, Activity activity, String type,
                               double amount, String id) throws InterruptedException {
        // Cleared first so that a result left by the previous payment can't end the wait.
        view.mResult = null;
        presenter.goPay(activity, type, amount, "person", id);
        long end = System.currentTimeMillis() + 10000;
        while (view.mResult == null) {
            // Results reach the view through the main looper, so the looper is run on each pass;
            // the loop fails the test after 10 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("no pay result for " + type);
            Thread.sleep(20);
        }
        return view.mResult;
    }

    @Test
    public void balancePaysAndOtherWaysEndUnpaid() throws Exception {
        JsonObject publisher = login("13912340801");
        JsonObject receiver = login("13912340802");
        String pToken = publisher.get("access_token").getAsString();
        String rToken = receiver.get("access_token").getAsString();
        // The receiver is certified first, because orderToPay needs a certified receiver to accept
        // the orders.
        call("system/userCertInfo/saveUserCertInfo", json("certName", "张三", "certCode", idCard("11010519491231002"),
                "certExpireTime", "2099-12-31"), rToken);
        // The publisher starts with 100. The 30 payment leaves 70, so the 80 order then exceeds
        // the balance.
        credit(publisher.get("userNumber").getAsString(), 100);
        // The publisher's login data is stored as the app's user before the presenter is used.
        SPUtils.getInstance().setUserInfo(new Gson().fromJson(publisher, UserInfoBean.class));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayView view = new PayView();
        BasePayPresenter<PayView> presenter = new BasePayPresenter<>();
        presenter.attach(view);

        // balance: paid on the server, the order goes on to service
        String paid = orderToPay(pToken, rToken, 30);
        assertTrue(pay(presenter, view, activity, "balanceTrade", 30, paid));
        assertEquals(70, balance(pToken), 0.001);
        assertEquals("receiverEnd", state(paid, pToken));

        // not enough balance: refused
        String big = orderToPay(pToken, rToken, 80);
        assertFalse(pay(presenter, view, activity, "balanceTrade", 80, big));

        // WeChat and Alipay: the order stays unpaid and the balance untouched
        assertFalse(pay(presenter, view, activity, "weChatPayTrade", 80, big));
        assertFalse(pay(presenter, view, activity, "aliPayTrade", 80, big));
        assertEquals("payment", state(big, pToken));
        assertEquals(70, balance(pToken), 0.001);
    }
}
