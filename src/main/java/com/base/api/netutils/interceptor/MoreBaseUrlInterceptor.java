/*
 * An OkHttp interceptor that retargets a request when it carries a "urlName" header. It keeps the
 * path and query, swaps in the scheme, host and port of a base URL chosen from the header's first
 * value, and removes the header before sending. Requests without the header are sent unchanged.
 */
package com.base.api.netutils.interceptor;

import android.text.TextUtils;

import com.base.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MoreBaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        HttpUrl url = request.url();
        Request.Builder builder = request.newBuilder();
//        获取请求中需要用到的自定义URL
        List<String> urlNameList = request.headers("urlName");

        // OkHttp returns an empty list, not null, when the header is absent, so the size logged
        // here is 0 in that case.
        LogUtil.d("intercept:------urlNameList.size---- " + urlNameList.size());

        if (null != urlNameList && urlNameList.size() > 0) {
//            移除自定义的urlName请求头，防止冲突
            builder.removeHeader("urlName");
            // If the header is repeated, only its first value chooses the base.
            String urlName = urlNameList.get(0);

            LogUtil.d("intercept:------urlName---- " + urlName);

            /**
             * 获取baseundpointurl，也就是自定义的baseurl
             */
            HttpUrl baseUrl = getBaseUrl(urlName);
            // For example, with urlName "upload", a request for /list?p=1 keeps that path and
            // query but takes the upload base's scheme, host and port.
            HttpUrl newUrl = url.newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();
            Request newRequest = builder.url(newUrl).build();
            LogUtil.d("intercept:------scheme---- " + baseUrl.scheme());
            LogUtil.d("intercept:-----host-----" + baseUrl.host());
            LogUtil.d("intercept:-----port----- " + baseUrl.port());

            return chain.proceed(newRequest);
        }
        return chain.proceed(request);
    }

    /**
     * 根据自定义的UrlName来创建HttpUrl
     */
    private HttpUrl getBaseUrl(String urlName) {
        // Both bases go through HttpUrl.host first; the default applies to every name except the
        // exact, case-sensitive value "upload".
        HttpUrl httpUrl = HttpUrl.parse(com.base.api.http.HttpUrl.host("https://gateway.example/"));
        if (TextUtils.equals("upload", urlName)) {
            httpUrl = HttpUrl.parse(com.base.api.http.HttpUrl.host("https://videofile.example/"));
        }

        return httpUrl;
    }


}
