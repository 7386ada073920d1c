package com.jalrovia.app.pay.api;

import com.base.bean.BaseResponse;
import com.jalrovia.app.pay.bean.PayUploadBean;
import com.jalrovia.app.pay.bean.WeChatResultBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 支付相关接口
 */
public interface PayApiService {

    /**
     * 是否已设置支付密码
     */
    @GET("account/balance/isCheckPayPsd")
    Observable<BaseResponse<Boolean>> isCheckPayPsd();

    /**
     * 余额支付
     */
    @POST("account/pay/balancePay")
    Observable<BaseResponse<String>> balancePay(@Body PayUploadBean uploadBean);

    /**
     * 微信下单，返回调起微信支付的参数
     */
    @POST("account/pay/weChatPay")
    Observable<BaseResponse<WeChatResultBean>> weChatPay(@Body PayUploadBean uploadBean);

    /**
     * 支付宝下单，返回订单信息串
     */
    @POST("account/pay/aliPay")
    Observable<BaseResponse<String>> aliPay(@Body PayUploadBean uploadBean);
}
