package com.jalrovia.app.ui.main;

import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import backend.ReplacementServer;
import backend.TestServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test helper: signs users in on the replacement server and posts orders there, as another phone
 * would.
 */
public final class FeedBackend {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    // users whose orders a test posted, taken off the shared server afterwards
    private static final java.util.List<UserInfoBean> sPosters = new java.util.ArrayList<>();

    private FeedBackend() {
    }

    /**
     * ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended right
     * after a click leaves them ignored in the next test (one JVM), so each test starts afresh, as
     * a new app process does.
     */
    public static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in by SMS code and returns the user info the app keeps. */
    public static UserInfoBean login(String phone) throws IOException {
        ReplacementServer server = TestServer.start();
        JsonObject sms = new JsonObject();
        sms.addProperty("phoneNumber", phone);
        sms.addProperty("smsType", "LOGIN");
        post("auth/sms/sendSmsInfo", sms, null);
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("code", server.lastCode(phone));
        JsonObject data = post("auth/sms/verifySendSmsInfo", login, null).getAsJsonObject("data");
        return new Gson().fromJson(data, UserInfoBean.class);
    }

    /** Signs in and makes the app use that user. */
    public static UserInfoBean loginApp(String phone) throws IOException {
        UserInfoBean user = login(phone);
        SPUtils.getInstance().setUserInfo(user);
        return user;
    }

    /** Passes the merchant certification, which publishing a merchant service needs. */
    public static void certifyMerchant(UserInfoBean user) throws IOException {
        JsonObject cert = new JsonObject();
        cert.addProperty("mchName", "测试商家");
        cert.addProperty("mchCode", "911100001234567890");
        com.google.gson.JsonArray imgs = new com.google.gson.JsonArray();
        imgs.add("files/licence.jpg");
        cert.add("businessImgUrlList", imgs);
        post("system/mchCertInfo/saveMchCertInfo", cert, user.accessToken);
    }

    /** Posts a released order (or a merchant service) and returns its id. */
    public static String publish(UserInfoBean user, String theme, String industry, double lat, double lng, boolean service) throws IOException {
        posted(user);
        JsonObject order = new JsonObject();
        order.addProperty("theme", theme);
        order.addProperty("orderType", industry);
        order.addProperty("latitude", lat);
        order.addProperty("longitude", lng);
        order.addProperty("orderAddress", "测试地址");
        // full loopback addresses, so the app adds no file host of its own
        order.addProperty("photoUrl", System.getProperty("app.host") + "files/cover.jpg");
        order.addProperty("videoUrl", System.getProperty("app.host") + "files/video.mp4");
        order.addProperty("orderAmount", 10);
        String path = service ? "order/OrderBusiness/addOrderBusiness" : "order/order/saveOrderById";
        return post(path, order, user.accessToken).get("data").getAsString();
    }

    /** Marks a user whose orders the test posts. */
    public static void posted(UserInfoBean user) {
        sPosters.add(user);
    }

    /**
     * Takes the orders and services the test posted off the feeds (the server serves every test
     * of the run), so that later tests do not find them.
     */
    public static void removePosted() throws IOException {
        for (UserInfoBean poster : sPosters) {
            // a fresh sign-in: the test's own sign-ins may have replaced the poster's session
            UserInfoBean user = login(poster.phoneNumber);
            JsonObject query = new JsonObject();
            query.addProperty("current", 1);
            query.addProperty("size", 100);
            query.addProperty("userNumber", user.userNumber);
            for (com.google.gson.JsonElement e : post("order/order/getOrderByUserNum", query, user.accessToken).getAsJsonArray("data")) {
                try {
                    delete("order/order/delOrderById/" + e.getAsJsonObject().get("id").getAsString(), user.accessToken);
                } catch (IOException inProgress) {
                    // an order under way stays
                }
            }
            for (com.google.gson.JsonElement e : post("order/OrderBusiness/getOrderByuserNumber", query, user.accessToken).getAsJsonArray("data")) {
                JsonObject down = new JsonObject();
                down.addProperty("id", e.getAsJsonObject().get("id").getAsString());
                down.addProperty("state", "draft");
                post("order/OrderBusiness/orderUpDown", down, user.accessToken);
            }
        }
        sPosters.clear();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void delete(String path, String token) throws IOException {
        Request request = new Request.Builder().url(System.getProperty("app.host") + path).delete()
                .header("Authorization", token).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!"0".equals(reply.get("code").getAsString())) {
                throw new IOException(path + ": " + reply);
            }
        }
    }

    /** How many users the user follows, as the server holds it. */
    public static int following(UserInfoBean user) {
        try {
            JsonObject page = new JsonObject();
            page.addProperty("current", 1);
            page.addProperty("size", 10);
            page.addProperty("type", "FOLLOW");
            return post("system/userFollowInfo/queryPageList", page, user.accessToken).getAsJsonArray("data").size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many videos the user has collected, as the server holds it. */
    public static int collected(UserInfoBean user) {
        try {
            JsonObject page = new JsonObject();
            page.addProperty("current", 1);
            page.addProperty("size", 10);
            JsonObject reply = post("order/userFavoritesEntity/userFavoritesList", page, user.accessToken);
            return reply.getAsJsonArray("data").size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Themes of the first page of a home feed near Hangzhou (2 orders, -1 merchant services). */
    public static java.util.List<String> feedThemes(int type) throws IOException {
        JsonObject query = new JsonObject();
        query.addProperty("latitude_", 30.259);
        query.addProperty("longitude_", 120.130);
        query.addProperty("dis", "10");
        String path = type == -1 ? "order/OrderBusiness/getOrderBusiness" : "order/order/getOrderById";
        java.util.List<String> themes = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : post(path, query, null).getAsJsonArray("data")) {
            themes.add(e.getAsJsonObject().get("theme").getAsString());
        }
        return themes;
    }

    public static JsonObject post(String path, JsonObject body, String token) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(System.getProperty("app.host") + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            builder.header("Authorization", token);
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!"0".equals(reply.get("code").getAsString())) {
                throw new IOException(path + ": " + reply);
            }
            return reply;
        }
    }
}
