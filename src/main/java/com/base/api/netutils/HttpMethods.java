/*
 * Builds one shared OkHttp client and a Retrofit instance on top of it, and hands out Retrofit
 * service proxies cached per interface class. getInstance creates the object lazily. Its
 * constructor builds the client, reads the current host from HttpUrl and calls changeBaseUrl once,
 * so mRetrofit is set before any service is requested. Every getService call rereads that host; if
 * it differs from mHost, Retrofit is rebuilt and the cache emptied, so no proxy bound to the old
 * address is returned. toSubscribe runs a request Observable on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.base.api.netutils;

import com.base.ApiService;
import com.base.api.http.HttpUrl;
import com.base.api.netutils.interceptor.LoginRefreshInterceptor;
import com.base.api.netutils.interceptor.MoreBaseUrlInterceptor;
import com.base.util.SPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit + OkHttp，接口实例按类缓存
 */
public class HttpMethods {
    /**
     * In seconds, and applied to connect, read and write separately, so one call can take longer
     * than 30 seconds in total.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private static HttpMethods sInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * Proxies keyed by interface class. They are valid only for the Retrofit instance in
     * mRetrofit, which is why changeBaseUrl clears the map. It is touched only inside synchronized
     * methods.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    /**
     * Replaced on each host change; every instance shares mOkHttpClient, so timeouts and
     * interceptors stay the same.
     */
    private Retrofit mRetrofit;
    //构建时的服务器地址设置
    private String mHost;

    private HttpMethods() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Application interceptors run in the order they are added, so the
                    // Authorization header is already on the request when MoreBaseUrlInterceptor
                    // and LoginRefreshInterceptor see it.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        //登录后带上token
                        Request request = chain.request();
                        // isLogin and getToken each read and parse the stored user info again. The
                        // header is set only for a non-empty token, so logged-out requests go
                        // without it, and header() replaces any Authorization value already
                        // present.
                        if (SPUtils.getInstance().isLogin()) {
                            request = request.newBuilder().header("Authorization", SPUtils.getInstance().getToken()).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new MoreBaseUrlInterceptor())
                .addInterceptor(new LoginRefreshInterceptor())
                .build();
        // Recorded so that getService can notice a later change in the host derived from
        // HttpUrl.BASE_URL.
        mHost = HttpUrl.host(HttpUrl.BASE_URL);
        changeBaseUrl(mHost);
    }

    public static synchronized HttpMethods getInstance() {
        if (sInstance == null) {
            sInstance = new HttpMethods();
        }
        return sInstance;
    }

    /**
     * 切换服务器地址，重建Retrofit
     */
    public synchronized void changeBaseUrl(String baseUrl) {
        // The Gson converter maps bodies to beans, and the RxJava2 adapter lets service methods
        // return Observable. If build throws, mRetrofit and the cache are left as they were.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Cached proxies were created by the previous Retrofit and would keep its base URL, so
        // they are dropped; getService recreates them lazily.
        mServices.clear();
    }

    public ApiService getApiService() {
        return getService(ApiService.class);
    }

    /**
     * Synchronized like changeBaseUrl, so the host check, the rebuild and the cache lookup happen
     * as one step. Example: if the host changes from A to B between two calls for ApiService, the
     * second call rebuilds Retrofit for B, finds the cache empty and creates a new proxy.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        // 地址设置变了（如指向本机服务）就按新地址重建
        String host = HttpUrl.host(HttpUrl.BASE_URL);
        if (!host.equals(mHost)) {
            mHost = host;
            changeBaseUrl(host);
        }
        // The cast is unchecked, but the map only ever holds create(service) under the key
        // service.
        T api = (T) mServices.get(service);
        if (api == null) {
            api = mRetrofit.create(service);
            mServices.put(service, api);
        }
        return api;
    }

    /**
     * io线程请求，主线程回调
     */
    public void toSubscribe(Observable observable, DisposableObserver observer) {
        // unsubscribeOn moves disposal work onto io instead of the thread that disposes the
        // observer. Raw types mean the observer's element type is not checked against the
        // observable's.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
