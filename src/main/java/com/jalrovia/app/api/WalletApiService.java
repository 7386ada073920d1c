/*
 * Declares the wallet calls under account/, covering the balance, the payment password, linked Ali
 * and WeChat payout accounts, bill history and withdrawal. Four endpoints share
 * MinePayPsdUploadBean: building, verifying and changing the password, plus the forgotten-password
 * code request, which verifyCode sends to account/balance/resetPayPassword. Linking an account
 * posts a MineWeChatAccountBean or a MineAliAccountBean, getPaySetting lists the linked accounts,
 * and delAuth removes one through a MineWalletDelAuthUploadBean.
 */
package com.jalrovia.app.api;

import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.ui.mine.bean.MineAliAccountBean;
import com.jalrovia.app.ui.mine.bean.MinePaySettingBean;
import com.jalrovia.app.ui.mine.bean.MineWalletDelAuthUploadBean;
import com.jalrovia.app.ui.mine.bean.MineWalletRecordBean;
import com.jalrovia.app.ui.mine.bean.MineWeChatAccountBean;
import com.jalrovia.app.ui.mine.upload.MinePayPsdUploadBean;
import com.jalrovia.app.ui.mine.upload.MineWalletRecordUploadBean;
import com.jalrovia.app.ui.mine.upload.MineWalletReduceUploadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface WalletApiService {

    /**
     * 7.1.1 获取余额信息
     */
    @POST("account/balance/getBalance")
    Observable<BaseResponse<MineWalletBean>> getBalance();

    /**
     * 7.1.2 设置支付密码
     */
    @POST("account/balance/buildPayPassword")
    Observable<BaseResponse<String>> buildPayPassword(@Body MinePayPsdUploadBean uploadBean);

    /**
     * 7.1.3 验证支付密码是否正确
     */
    @POST("account/balance/verifyPayPassword")
    Observable<BaseResponse<String>> verifyPayPassword(@Body MinePayPsdUploadBean uploadBean);

    /**
     * 修改支付密码
     */
    @POST("account/balance/updatePayPassword")
    Observable<BaseResponse<String>> updatePayPassword(@Body MinePayPsdUploadBean uploadBean);

    /**
     * 忘记支付密码 获取验证码
     */
    @POST("account/balance/resetPayPassword")
    Observable<BaseResponse<String>> verifyCode(@Body MinePayPsdUploadBean uploadBean);

    /**
     * 7.3.1 获取用户阿里支付账户列表
     */
    @GET("account/authorization/myPayAuth")
    Observable<BaseListResponse<MinePaySettingBean>> getPaySetting();

    /**
     * 7.3.2 阿里一键登录
     */
    @GET("account/authorization/aliLoginAuth")
    Observable<BaseResponse<String>> aliLogin();

    /**
     * 7.3.3设置微信授权账号
     */
    @POST("account/authorization/weChatAuth")
    Observable<BaseResponse<String>> setWeChatAccount(@Body MineWeChatAccountBean uploadBean);

    /**
     * 7.3.4 设置阿里授权账号
     */
    @POST("account/authorization/aliAuth")
    Observable<BaseResponse<String>> setAliAccount(@Body MineAliAccountBean uploadBean);

    /**
     * 7.3.5 删除授权
     */
    @POST("account//authorization/delAuth")
    Observable<BaseResponse<String>> delAuth(@Body MineWalletDelAuthUploadBean uploadBean);

    /**
     * 7.4.1 查询我的余额账单明细
     */
    @POST("account/bill/billPageList")
    Observable<BaseListResponse<MineWalletRecordBean>> getWalletRecord(@Body MineWalletRecordUploadBean uploadBean);


    /**
     * 7.5.1 账户转账
     */
    @POST("account/transfer/withdraw")
    Observable<BaseResponse<String>> withdraw(@Body MineWalletReduceUploadBean uploadBean);

}
