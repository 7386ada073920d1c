/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that performs
 * the request when subscribed. Order lookups fill a path template with the order id and decode a
 * BaseResponse of TikTokBean. The generic methods take a caller-supplied URL and return the raw
 * ResponseBody for the caller to parse.
 */
package com.base;

import com.base.bean.BaseListResponse;
import com.base.bean.BasePicBean;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * @Description 请求网络接口定义
 */
public interface ApiService {

    //定义不同的请求类型,如@GET
    @POST("")
    Observable<ResponseBody> getDataForBean(@Url String url, @Body Object requestMap);

    @GET("order/order/getDataByOrderId/{orderId}")
    Observable<BaseResponse<TikTokBean>> getOrderDetail(@Path("orderId") String orderId);

    @GET("order/OrderBusiness/getDataByOrderId/{orderId}")
    Observable<BaseResponse<TikTokBean>> getMerchantDetail(@Path("orderId") String orderId);

    /**
     * Overload of getOrderDetail: a second path segment carries the business value, so callers
     * pick the endpoint by the number of arguments.
     */
    @GET("order/order/getOrderDataById/{orderId}/{business}")
    Observable<BaseResponse<TikTokBean>> getOrderDetail(@Path("orderId") String orderId, @Path("business") String business);

    /**
     * 图片上传
     *
     * @param pics
     * @return
     */
    @Headers({"urlname:upload"})
    @Multipart
    @POST("file/uploadFiles")
    Observable<BaseListResponse<String>> uploadPics(@Part List<MultipartBody.Part> pics);

    /**
     * 图片上传
     *
     * @param requestBody
     * @return
     */
    @Headers({"urlname:upload"})
    @POST("file/byteUpload")
    Observable<BaseResponse<BasePicBean>> uploadByte(@Body RequestBody requestBody);

    /**
     * 视频上传
     *
     * @param body
     * @return
     */
    @Headers({"urlname:upload"})
    @POST("file/upload")
    Observable<BaseResponse<BasePicBean>> uploadVideo(@Body MultipartBody body);

    @GET
    Observable<ResponseBody> getDataForMap(@Url String url);

}
