package com.jalrovia.app.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.R;
import com.base.adapter.BaseLoadAdapter;
import com.base.api.netutils.HttpMethods;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import backend.TestServer;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Accounts, orders and services set up through the replacement server, and small helpers to drive
 * screens (wait for answers, press the confirm dialog, reach the shown popup).
 */
public final class MineOrderSupport {

    /** Calls made outside the screens under test, as the other party or the setup would. */
    public interface Api {
        @POST("auth/login/loginIn")
        Observable<BaseResponse<UserInfoBean>> login(@Body Map<String, Object> body);

        @POST("system/userCertInfo/saveUserCertInfo")
        Observable<BaseResponse<Object>> saveCert(@Body Map<String, Object> body);

        @POST("system/mchCertInfo/saveMchCertInfo")
        Observable<BaseResponse<Object>> saveMchCert(@Body Map<String, Object> body);

        @POST("order/order/saveOrderById")
        Observable<BaseResponse<String>> publish(@Body Map<String, Object> body);

        @POST("order/OrderBusiness/addOrderBusiness")
        Observable<BaseResponse<String>> publishService(@Body Map<String, Object> body);

        @POST("order/order/updateOrderById")
        Observable<BaseResponse<Object>> updateOrder(@Body Map<String, Object> body);

        @POST("order/OrderBusiness/updateOrderById")
        Observable<BaseResponse<Object>> updatePurchase(@Body Map<String, Object> body);

        @POST("order/OrderBusiness/orderUpDown")
        Observable<BaseResponse<Object>> upDown(@Body Map<String, Object> body);

        @POST("order/OrderBusiness/addBusinessPurchase")
        Observable<BaseResponse<TikTokBean>> buy(@Body Map<String, Object> body);

        @POST("account/pay/balancePay")
        Observable<BaseResponse<Object>> balancePay(@Body Map<String, Object> body);

        @GET("order/order/getDataByOrderId/{id}")
        Observable<BaseResponse<TikTokBean>> order(@Path("id") String id);

        @GET("order/OrderBusiness/getDataByOrderId/{id}")
        Observable<BaseResponse<TikTokBean>> purchase(@Path("id") String id);

        @POST("order/order/getOrderByUserId")
        Observable<BaseListResponse<TikTokBean>> mine(@Body Map<String, Object> body);

        @POST("order/userCouponAction/getUserCoUponList")
        Observable<BaseListResponse<JsonObject>> coupons(@Body Map<String, Object> body);

        @POST("order/orderEvaluate/getOrderEvaluateList")
        Observable<BaseListResponse<JsonObject>> evaluations(@Body Map<String, Object> body);

        @POST("account/balance/getBalance")
        Observable<BaseResponse<Map<String, Object>>> balance();
    }

    private MineOrderSupport() {
    }

    private static int sPhone = 0;

    /** A phone number no other test uses (one-key login names it). */
    public static String newPhone() {
        return String.format("139%08d", 30000000 + ++sPhone);
    }

    public static ReplacementServer start() {
        ReplacementServer server = TestServer.start();
        SPUtils.getInstance().clearAll();
        return server;
    }

    public static Api api() {
        return HttpMethods.getInstance().getService(Api.class);
    }

    /** Signs in (one-key login names the phone) and makes this user the app's current one. */
    public static UserInfoBean login(String phone) {
        Map<String, Object> body = new HashMap<>();
        body.put("loginCode", phone);
        body.put("loginType", "ONEKEY");
        BaseResponse<UserInfoBean> response = api().login(body).blockingFirst();
        assertEquals(response.msg, "0", response.code);
        use(response.data);
        return response.data;
    }

    public static void use(UserInfoBean user) {
        SPUtils.getInstance().setUserInfo(user);
    }

    /** Real-name verification with a well-formed resident ID; the stored user is updated too. */
    public static void certify(UserInfoBean user) {
        use(user);
        String base = "11010519900307" + String.valueOf(1000 + (user.userNumber.hashCode() & 0x1ff)).substring(1);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (base.charAt(k) - '0') * w[k];
        }
        Map<String, Object> body = new HashMap<>();
        body.put("certType", "IDENTITY");
        body.put("certName", "张三");
        body.put("certCode", base + "10X98765432".charAt(sum % 11));
        ok(api().saveCert(body));
        user.identityCertStatus = "SUCCESS";
        use(user);
    }

    /** Merchant certification with a well-formed credit code and a licence picture. */
    public static void certifyMerchant(UserInfoBean user) {
        use(user);
        Map<String, Object> body = new HashMap<>();
        body.put("mchName", "好帮手家政");
        body.put("mchCode", "91310000123456789A");
        body.put("businessImgUrlList", java.util.Collections.singletonList("files/licence.jpg"));
        ok(api().saveMchCert(body));
    }

    /** The current user posts an order. */
    public static String publish(String theme, double amount) {
        return ok(api().publish(record(theme, amount)));
    }

    /** The current user lists a merchant service. */
    public static String publishService(String theme, double amount) {
        return ok(api().publishService(record(theme, amount)));
    }

    private static Map<String, Object> record(String theme, double amount) {
        Map<String, Object> body = new HashMap<>();
        body.put("photoUrl", "files/cover.jpg");
        body.put("theme", theme);
        body.put("orderAmount", amount);
        body.put("orderAddress", "人民路1号");
        return body;
    }

    /** One order step as the current user (falg 0 moves on). */
    public static void step(String id, int falg) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("falg", falg);
        ok(api().updateOrder(body));
    }

    /** The payer asks for part of the money back. */
    public static void refund(String id, double amount) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("falg", 1);
        body.put("refund", amount);
        ok(api().updateOrder(body));
    }

    /** The current user's served orders (all states). */
    public static java.util.List<TikTokBean> served() {
        Map<String, Object> body = new HashMap<>();
        body.put("current", 1);
        body.put("size", 10);
        body.put("blag", 2);
        BaseListResponse<TikTokBean> response = api().mine(body).blockingFirst();
        assertEquals(response.msg, "0", response.code);
        return response.data;
    }

    /** The merchant lists ("release") or unlists ("draft") a service. */
    public static void upDown(String id, String state) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("state", state);
        ok(api().upDown(body));
    }

    /** The current user buys a service; returns the purchase. */
    public static TikTokBean buy(String serviceId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", serviceId);
        body.put("remarks", "下午三点后");
        return ok(api().buy(body));
    }

    /** The buyer asks for part of the money back on a purchase. */
    public static void refundPurchase(String id, double amount) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("falg", 2);
        body.put("refund", amount);
        ok(api().updatePurchase(body));
    }

    public static void stepPurchase(String id, int falg) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("falg", falg);
        ok(api().updatePurchase(body));
    }

    public static void payByBalance(String id, double total, String orderType) {
        Map<String, Object> body = new HashMap<>();
        body.put("payType", "balanceTrade");
        body.put("total", total);
        body.put("orderType", orderType);
        body.put("orderId", id);
        ok(api().balancePay(body));
    }

    /** Tops the wallet up to the amount, then pays a merchant purchase with it. */
    public static void payByBalanceAfterCredit(ReplacementServer server, UserInfoBean buyer, String id, double total) {
        try {
            credit(server, buyer, total);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        use(buyer);
        payByBalance(id, total, "mch");
    }

    public static TikTokBean order(String id) {
        return ok(api().order(id));
    }

    public static TikTokBean purchase(String id) {
        return ok(api().purchase(id));
    }

    /** Id of the current user's first coupon usable for the given business ("1" orders, "0" merchant items). */
    public static String coupon(String business) {
        Map<String, Object> body = new HashMap<>();
        body.put("current", 1);
        body.put("size", 10);
        body.put("business", business);
        BaseListResponse<JsonObject> response = api().coupons(body).blockingFirst();
        assertEquals(response.msg, "0", response.code);
        return response.data.get(0).get("id").getAsString();
    }

    /** The newest evaluation a user received. */
    public static JsonObject lastEvaluationOf(UserInfoBean user) {
        Map<String, Object> body = new HashMap<>();
        body.put("current", 1);
        body.put("size", 10);
        body.put("userNumber", user.userNumber);
        BaseListResponse<JsonObject> response = api().evaluations(body).blockingFirst();
        assertEquals(response.msg, "0", response.code);
        return response.data.get(0);
    }

    public static double balance() {
        return ((Number) ok(api().balance()).get("balance")).doubleValue();
    }

    /**
     * Puts money into a wallet, as a finished top-up would: top-ups end in the WeChat or Alipay
     * app, which can't be had here, so the server's account is set directly.
     */
    public static void credit(ReplacementServer server, UserInfoBean user, double balance) throws Exception {
        Field users = ReplacementServer.class.getDeclaredField("mUsers");
        users.setAccessible(true);
        Object account = ((Map<?, ?>) users.get(server)).get(user.userNumber);
        Field field = account.getClass().getDeclaredField("balance");
        field.setAccessible(true);
        field.setDouble(account, balance);
    }

    public static <T> T ok(Observable<BaseResponse<T>> call) {
        BaseResponse<T> response = call.blockingFirst();
        assertEquals(response.msg, "0", response.code);
        return response.data;
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets pending requests answer. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** A row of a list (laid out first when it sits in a popup or an unseen page). */
    public static View row(RecyclerView recycler, int position) {
        if (recycler.findViewHolderForAdapterPosition(position) == null) {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        }
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickItem(RecyclerView recycler, int position) {
        row(recycler, position).performClick();
    }

    /** The fragments of a type under a fragment manager, nested ones included, in order. */
    public static <F extends Fragment> java.util.List<F> fragments(FragmentManager manager, Class<F> type) {
        java.util.List<F> found = new java.util.ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            if (fragment.isAdded()) {
                found.addAll(fragments(fragment.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    /** The first list under the given view. */
    public static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a list shows. */
    public static java.util.List<?> rows(View root) {
        RecyclerView recycler = recycler(root);
        return recycler == null ? java.util.Collections.emptyList() : ((BaseLoadAdapter<?>) recycler.getAdapter()).getData();
    }

    public static void awaitText(Activity activity, int id, String text) {
        await(() -> {
            TextView view = activity.findViewById(id);
            return view != null && text.equals(view.getText().toString());
        });
    }

    public static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** The message of the dialog on screen, then its confirm button. */
    public static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString();
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        return message;
    }

    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static ShadowActivity.IntentForResult sLastStart;

    /** The next activity asked for (every start is kept with its request code, -1 for none). */
    public static Intent started(Activity from) {
        sLastStart = shadowOf(from).getNextStartedActivityForResult();
        return sLastStart == null ? null : sLastStart.intent;
    }

    /** Starts the activity the given one asked for. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = started(from);
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the last started activity's result back to the one that asked for it. */
    public static void reply(Activity to, int requestCode, int resultCode, Intent data) {
        assertEquals(requestCode, sLastStart.requestCode);
        shadowOf(to).receiveResult(sLastStart.intent, resultCode, data);
    }
}
