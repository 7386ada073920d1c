/*
 * Sends real Retrofit calls through the app's network layer to the local test server and checks
 * how each outcome reaches its caller. setUp makes sure the server is running and empties the
 * preferences before each test. A login and a published order then supply the data for the test.
 * Presenters attach to RecordingView, which keeps the delivered bean and any error strings.
 * Because replies arrive on io threads, await idles the main looper until a condition holds.
 * TestPresenter and ListActivity rebuild a fault case and a paged list case outside the app's own
 * screens.
 */
package com.base.api.netutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.base.ApiService;
import com.base.BaseApp;
import com.base.R;
import com.base.activity.BaseActivity;
import com.base.activity.BaseLoadMoreActivity;
import com.base.activity.LogOutDialog;
import com.base.adapter.BaseLoadAdapter;
import com.base.api.http.HttpUrl;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.contract.ListDataView;
import com.base.contract.ShareOrderContract;
import com.base.contract.ShowLoadView;
import com.base.presenter.BasePresenter;
import com.base.presenter.ShareOrderPresenter;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import backend.TestServer;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Requests go through BasePresenter.getService and the base observers to the replacement server on
 * 127.0.0.1 (the "app.host" setting): the bean reaches the view, "255" refreshes the token and
 * retries, "1070" logs out, "202" fails silently, a network error shows the list's error view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class HttpMethodsTest {

    /**
     * The three calls this class needs are declared locally, with paths relative to the current
     * base URL.
     */
    interface TestApi {
        @POST("auth/login/loginIn")
        Observable<BaseResponse<UserInfoBean>> login(@Body Map<String, String> body);

        @POST("order/order/saveOrderById")
        Observable<BaseResponse<String>> publish(@Body Map<String, Object> body);

        @POST("order/order/getOrderById")
        Observable<BaseListResponse<TikTokBean>> orders(@Body Map<String, Object> body);
    }

    /**
     * The server returned by TestServer.start, kept so a test can expire its tokens.
     */
    private ReplacementServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
        // Clears the stored user and token so no session carries over from an earlier test.
        SPUtils.getInstance().clearAll();
    }

    @Test
    public void requestReachesLocalServerAndHandsBeanToView() throws Exception {
        // Confirms that "app.host" has redirected the base URL before any request is sent.
        assertTrue(HttpUrl.host(HttpUrl.BASE_URL).startsWith("http://127.0.0.1:"));
        SPUtils.getInstance().setUserInfo(login());
        String id = publish("修理水管");

        RecordingView view = new RecordingView();
        ShareOrderPresenter presenter = new ShareOrderPresenter();
        presenter.attach(view);
        presenter.getOrderDetail(id, "1");
        // await fails with "timed out" if the bean has not arrived after about 5 s.
        await(() -> view.mBean != null);

        assertEquals(id, view.mBean.id);
        assertEquals("修理水管", view.mBean.theme);
        // creatorName comes from the server's record of the user who published the order, matched
        // against the user stored in preferences.
        assertEquals(SPUtils.getInstance().getUserInfo().nickName, view.mBean.creatorName);
        assertTrue(view.mErrors.isEmpty());

        // the generic calls take their address from the caller
        ApiService api = HttpMethods.getInstance().getService(ApiService.class);
        // These generic calls take the relative path as an argument, and each reply is read as a
        // raw body string.
        assertTrue(api.getDataForMap("order/order/getOrderDataById/" + id + "/1").blockingFirst().string().contains("修理水管"));
        assertTrue(api.getDataForBean("order/order/getOrderById", new HashMap<>()).blockingFirst().string().contains(id));
    }

    @Test
    public void expiredTokenIsRefreshedAndRequestRetried() {
        UserInfoBean user = login();
        SPUtils.getInstance().setUserInfo(user);
        String id = publish("疏通下水道");
        // From here the stored access token is rejected. The request can only succeed after a
        // refresh that uses the refresh token, followed by a retry.
        mServer.expireTokens();

        RecordingView view = new RecordingView();
        ShareOrderPresenter presenter = new ShareOrderPresenter();
        presenter.attach(view);
        presenter.getOrderDetail(id, "1");
        await(() -> view.mBean != null);

        assertEquals(id, view.mBean.id);
        assertTrue(SPUtils.getInstance().isLogin());
        // Both tokens differ from the login's, so the refreshed pair was written back, and the
        // view saw no error during the retry.
        assertNotEquals(user.accessToken, SPUtils.getInstance().getToken());
        assertNotEquals(user.refreshToken, SPUtils.getInstance().getUserInfo().refreshToken);
        assertTrue(view.mErrors.isEmpty());
    }

    @Test
    public void loggedOutElsewhereClearsUserAndOpensLogOutDialog() {
        // The host is built first so the activity started on logout can be seen on it.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        SPUtils.getInstance().setUserInfo(login());
        String id = publish("搬家");
        // signing in again elsewhere ends the stored session
        login();

        RecordingView view = new RecordingView();
        ShareOrderPresenter presenter = new ShareOrderPresenter();
        presenter.attach(view);
        presenter.getOrderDetail(id, "1");
        // The test waits for an activity start rather than a bean, because this path never
        // delivers one.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);

        // The stored user is removed and isLogin turns false before the dialog is shown.
        assertNull(SPUtils.getInstance().getUserInfo());
        assertFalse(SPUtils.getInstance().isLogin());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LogOutDialog.class.getName(), intent.getComponent().getClassName());
        assertNull(view.mBean);

        LogOutDialog dialog = Robolectric.buildActivity(LogOutDialog.class, intent).setup().get();
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        // The dialog shows the "content" extra without change.
        assertEquals(intent.getStringExtra("content"), content.getText().toString());
    }

    @Test
    public void code202FailsSilently() {
        RecordingView view = new RecordingView();
        TestPresenter presenter = new TestPresenter();
        presenter.attach(view);
        List<BaseResponse> faults = new ArrayList<>();
        // The login code is not a phone number, and the server answers it with code 202.
        presenter.oneKeyLogin("not-a-phone", faults);
        await(() -> !faults.isEmpty());

        assertEquals("202", faults.get(0).code);
        // The fault reaches onFault, but the view gets no error text and the login state is
        // unchanged.
        assertTrue(view.mErrors.isEmpty());
        assertFalse(SPUtils.getInstance().isLogin());
    }

    @Test
    public void networkErrorShowsErrorViewAndRetryLoads() throws Exception {
        publishAs("上门开锁");
        int deadPort;
        // Port 0 lets the OS choose a free port. Once the socket closes, nothing listens there, so
        // connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // changeBaseUrl affects every later getService call. The finally block restores the server
        // address even when an assertion fails.
        HttpMethods.getInstance().changeBaseUrl("http://127.0.0.1:" + deadPort + "/");
        ListActivity activity;
        try {
            activity = Robolectric.buildActivity(ListActivity.class).setup().get();
            await(() -> !activity.mErrors.isEmpty());
            // One more idle lets the error view be applied after showErrorInfo has recorded the
            // message.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("网络连接超时", activity.mErrors.get(0));
            TextView errorText = activity.findViewById(R.id.error_text);
            assertNotNull(errorText);
            assertEquals(activity.getString(R.string.ui_load_error), errorText.getText().toString());
        } finally {
            HttpMethods.getInstance().changeBaseUrl(HttpUrl.host(HttpUrl.BASE_URL));
        }
        // the state view's retry loads the first page again
        activity.initLoadData();
        await(() -> !activity.mAdapter.getData().isEmpty());
        // The order published by publishAs ensures the first page is not empty.
        assertNotNull(activity.mAdapter.getData().get(0).id);
    }

    private UserInfoBean login() {
        Map<String, String> body = new HashMap<>();
        body.put("loginCode", "13800138000:123456");
        body.put("loginType", "PASSWORD");
        BaseResponse<UserInfoBean> response = HttpMethods.getInstance().getService(TestApi.class).login(body).blockingFirst();
        assertEquals("0", response.code);
        return response.data;
    }

    private String publish(String theme) {
        Map<String, Object> body = new HashMap<>();
        body.put("photoUrl", "files/cover.jpg");
        body.put("theme", theme);
        body.put("orderAmount", 80);
        BaseResponse<String> response = HttpMethods.getInstance().getService(TestApi.class).publish(body).blockingFirst();
        assertEquals("0", response.code);
        return response.data;
    }

    /**
     * Logs in, publishes, and then clears preferences, so the list screen runs with data on the
     * server but no stored user.
     */
    private void publishAs(String theme) {
        SPUtils.getInstance().setUserInfo(login());
        publish(theme);
        SPUtils.getInstance().clearAll();
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    static void await(BooleanSupplier done) {
        // The loop runs at most 500 rounds of 10 ms (about 5 s). A condition that already holds
        // returns at once, and the final assertion checks it one last time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Records only the delivered bean and the error strings; the loading and dialog callbacks do
     * nothing.
     */
    static class RecordingView implements ShareOrderContract.View {
        TikTokBean mBean;
        final List<String> mErrors = new ArrayList<>();

        @Override
        public void initOrderDetail(TikTokBean bean) {
            mBean = bean;
        }

        @Override
        public void showErrorInfo(String error) {
            mErrors.add(error);
        }

        @Override
        public void showNetErrorDialog(boolean isShow) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    /**
     * Uses BasePresenter's getService and addObservable so its requests pass through the same
     * observers as the app's presenters.
     */
    static class TestPresenter extends BasePresenter<ShowLoadView> {

        void oneKeyLogin(String code, List<BaseResponse> faults) {
            Map<String, String> body = new HashMap<>();
            body.put("loginCode", code);
            body.put("loginType", "ONEKEY");
            // BaseObserver gets the attached view, and the 202 reply is routed to onFault, which
            // records the response for the test.
            addObservable(getService(TestApi.class).login(body), new BaseObserver<>(new BaseObserveResponse<BaseResponse<UserInfoBean>>() {
                @Override
                public void onSuccess(BaseResponse<UserInfoBean> response) {
                }

                @Override
                public void onFault(BaseResponse<UserInfoBean> response) {
                    faults.add(response);
                }
            }, getView()));
        }

        /**
         * Sends the page with a size of 10. On success, UIUtil.setListLoad gets the page and rows;
         * on fault, the view's loadError is called.
         */
        void orders(int page, ListDataView view) {
            Map<String, Object> body = new HashMap<>();
            body.put("current", page);
            body.put("size", 10);
            addObservable(getService(TestApi.class).orders(body), new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
                @Override
                public void onSuccess(BaseListResponse<TikTokBean> response) {
                    UIUtil.setListLoad(view, page, response.data);
                }

                @Override
                public void onFault(BaseListResponse<TikTokBean> response) {
                    view.loadError();
                }
            }, view));
        }
    }

    /**
     * A bare activity with layout id 0, used only to observe the LogOutDialog start.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected int getContentViewLayoutID() {
            return 0;
        }

        @Override
        protected void init() {
        }
    }

    /**
     * A minimal paged screen on the base load-more layout. It records each error string and then
     * passes it to super, so the base error view still appears.
     */
    public static class ListActivity extends BaseLoadMoreActivity<TestPresenter> {
        final List<String> mErrors = new ArrayList<>();
        BaseLoadAdapter<TikTokBean> mAdapter;

        @Override
        protected TestPresenter createPresenter() {
            return new TestPresenter();
        }

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.ui_base_load_more_recycler;
        }

        @Override
        protected void initData() {
            initLoadData();
        }

        @Override
        public BaseLoadAdapter getAdapter() {
            // The adapter is created once and reused, so the test reads the same instance that the
            // list fills.
            if (mAdapter == null) {
                mAdapter = new BaseLoadAdapter<TikTokBean>(android.R.layout.simple_list_item_1) {
                    @Override
                    protected void convert(BaseViewHolder helper, TikTokBean item) {
                        helper.setText(android.R.id.text1, item.theme);
                    }
                };
            }
            return mAdapter;
        }

        @Override
        protected void onLoad(int page) {
            // Each page load goes to the presenter, with this activity as the ListDataView that
            // receives rows or loadError.
            mPresenter.orders(page, this);
        }

        @Override
        public void showErrorInfo(String errorInfo) {
            mErrors.add(errorInfo);
            super.showErrorInfo(errorInfo);
        }

        /**
         * Left empty so no dialog opens on a network error; only the list's error view is checked.
         */
        @Override
        public void showNetErrorDialog(boolean isShow) {
        }
    }
}
