/*
 * An OkHttp interceptor that reads the body of each HTTP 200 response as a BaseResponse and acts
 * on its code. On code "255" it fetches a new token with a separate blocking call, sends the
 * original request again once with the new Authorization header, and returns that second response.
 * On "1070" it shows the logout dialog but still returns the original response. The refresh shares
 * state through SPUtils: it reads the stored refresh token and saves the returned user info before
 * reading the token back.
 */
package com.base.api.netutils.interceptor;

import android.util.Log;

import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.base.util.FastJsonUtils;
import com.base.util.LogUtil;
import com.base.util.SPUtils;
import com.base.util.UIUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoginRefreshInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

//处理逻辑
        Response response = chain.proceed(request);

        LogUtil.d("response.code=" + response.code());

        // Non-200 responses are returned without reading the body.
        if (response.code() == 200) {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();

            // Loads the whole body into the source's buffer; reading from a clone below leaves
            // that buffer unread for whoever consumes the response next.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            //获取content的编码
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // Takes the charset from Content-Type, falling back to UTF-8 when the header or
                // its charset parameter is absent.
                charset = contentType.charset(Charset.forName("UTF-8"));
            }

            //获取content的string类型
            String responseBodyString = buffer.clone().readString(charset);
            BaseResponse baseResponse = FastJsonUtils.json2Bean(responseBodyString, BaseResponse.class);

            // Skipped when the parsed bean or its code field is null.
            if (baseResponse != null && "255".equals(baseResponse.code)) {

                String accessToken = getNewToken();
                //编写一个新的请求Request对象
                Request.Builder builder = request.newBuilder();
                //设置到请求头
                builder.header("Authorization", accessToken);
                //编译发出新的请求对象，获取响应对象
                //成功后，在走一遍网络请求。重新的数据。
                response.close();
                // The retried response is returned without checking its code, so a second "255"
                // does not trigger another refresh.
                return chain.proceed(builder.build());
            }


            if (baseResponse != null && "1070".equals(baseResponse.code)) {
                showLogoutDialog();

            }


        }
        return response;
    }


    /**
     * Sends a blocking POST with an empty form body and the stored refresh token as Authorization.
     * On code "0" with data, the data is parsed as UserInfoBean and stored. On any other code, or
     * on an IOException, the logout dialog is shown. Either way it returns whatever token SPUtils
     * holds afterwards, which is the old one if nothing was saved.
     */
    private String getNewToken() {


        UserInfoBean userInfoBean = SPUtils.getInstance().getUserInfo();


        String url = com.base.api.http.HttpUrl.host("https://gateway.example/auth/login/refresh");
        Log.e("OkHttpManager", "重新请求---" + url);

        // A new client with no interceptors, so this refresh call does not pass back through this
        // class.
        OkHttpClient client = new OkHttpClient();

        FormBody formBody = new FormBody.Builder()

                .build();
        Request request = new Request.Builder().addHeader("Authorization", userInfoBean.refreshToken)
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);

        try {
            Response response = call.execute();
            String jsonData = response.body().string();
            BaseResponse mBaseResponse = FastJsonUtils.json2Bean(jsonData, BaseResponse.class);
            Log.e("OkHttpManager", "重新请求code---" + mBaseResponse.code);

            if (mBaseResponse.code.equals("0")) {
                if (mBaseResponse.data != null) {
                    // data is a generic value here, so it is turned back into JSON text with
                    // toString and parsed a second time into the user bean.
                    UserInfoBean mUserInfoBean = FastJsonUtils.json2Bean(mBaseResponse.data.toString(), UserInfoBean.class);
                    SPUtils.getInstance().setUserInfo(mUserInfoBean);
                }

            } else {
                showLogoutDialog();
            }
        } catch (IOException e) {
            showLogoutDialog();
            e.printStackTrace();
        }

        return SPUtils.getInstance().getToken();
    }

    /**
     * Used by the "1070" branch and by both refresh failure paths, always with the same fixed
     * message.
     */
    public void showLogoutDialog() {
        UIUtil.showLogoutDialog("登录失效，请重新登录");
    }
}
