/*
 * Sends form-encoded POST requests through one shared OkHttp client with 15-second connect and
 * read timeouts. post builds and enqueues the request. In OkHttp's callback it reads the body and
 * parses it with Gson into the type the callback declares. It then posts onSuccess or onFail to
 * the main thread. uploadConent sends the same kind of request and ignores the outcome, apart from
 * logging failures.
 */
package com.velnetor.normallib.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.base.api.http.HttpUrl;
import com.google.gson.Gson;
import com.velnetor.normallib.base.utils.LogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：表单POST，响应json解析后在主线程回调
 */
public class OkHttpWork {

    private static OkHttpWork mInstance;
    private final OkHttpClient mClient;
    /**
     * Main-looper Handler, so every callback method runs on the UI thread rather than on OkHttp's
     * worker thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    private OkHttpWork() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpWork getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpWork();
        }
        return mInstance;
    }

    public void post(Context context, String url, Map<String, Object> params, OkHttpModelCallBack callBack) {
        post(url, params, callBack);
    }

    public void post(String url, Map<String, Object> params, final OkHttpModelCallBack callBack) {
        mClient.newCall(buildRequest(url, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("OkHttpWork", "request fail " + e);
                // Network errors and timeouts arrive here. The exception message may be null, so
                // onFail can receive null.
                fail(callBack, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the whole body with string() also closes it, so every path below leaves
                // the response closed.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    fail(callBack, "http " + response.code());
                    return;
                }
                final Object model;
                try {
                    // With no callback the body is still parsed as Object, and a parse error is
                    // logged and ends the call. Otherwise Gson targets the callback's declared
                    // type.
                    model = mGson.fromJson(body, callBack == null ? Object.class : callBack.getModelType());
                } catch (Exception e) {
                    LogUtil.e("OkHttpWork", "parse fail " + e);
                    fail(callBack, e.getMessage());
                    return;
                }
                if (callBack != null) {
                    mHandler.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            // The raw callback type accepts the parsed Object. It matches T
                            // because Gson parsed into the type getModelType reported.
                            callBack.onSuccess(model);
                        }
                    });
                }
            }
        });
    }

    /**
     * 上传数据，不关心结果
     */
    public void uploadConent(String url, Map<String, Object> params) {
        mClient.newCall(buildRequest(url, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("OkHttpWork", "upload fail " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so closing the response releases its connection.
                response.close();
            }
        });
    }

    private Request buildRequest(String url, Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are skipped. Other values are sent as String.valueOf text: Integer 5
                // becomes 5, and Boolean true becomes true.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // 地址随应用的主机设置
        return new Request.Builder().url(HttpUrl.host(url)).post(builder.build()).build();
    }

    /**
     * Does nothing without a callback; otherwise onFail runs on the main thread, like onSuccess.
     */
    private void fail(final OkHttpModelCallBack callBack, final String msg) {
        if (callBack == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(msg);
            }
        });
    }
}
