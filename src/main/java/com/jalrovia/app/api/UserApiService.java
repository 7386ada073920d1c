/*
 * Declares the account and social calls under system/, covering profile reads and edits, other
 * users' profiles, merchant and real-name certification, following, the blacklist and account
 * deletion. saveFollow, addBlack and deleteBlack all post a MineFollowUploadBean. Unfollowing
 * instead goes through deleteFollow, an HTTP DELETE that carries the userNumber in the path rather
 * than a body. Real-name certification is a save/read pair over one type: saveUserCert posts a
 * MineUserCardUploadBean, and getUserCert returns that same type for a certType path segment.
 * Account deletion is split into verifyLogout, which posts a MineLogoutUploadBean, and
 * applyLogout, a bare GET.
 */
package com.jalrovia.app.api;

import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.upload.BaseUploadListBean;
import com.jalrovia.app.base.bean.MineUserInfoBean;
import com.jalrovia.app.base.upload.UserInfoUploadBean;
import com.jalrovia.app.ui.main.bean.MineInfoBean;
import com.jalrovia.app.ui.mine.bean.MineFansBean;
import com.jalrovia.app.ui.mine.bean.MineMchCertInfoBean;
import com.jalrovia.app.ui.mine.bean.MineOtherInfoBean;
import com.jalrovia.app.ui.mine.bean.MineSettingBlackBean;
import com.jalrovia.app.ui.mine.upload.MchCertInfoUploadBean;
import com.jalrovia.app.ui.mine.upload.MineFansUploadBean;
import com.jalrovia.app.ui.mine.upload.MineFollowUploadBean;
import com.jalrovia.app.ui.mine.upload.MineLogoutUploadBean;
import com.jalrovia.app.ui.mine.upload.MineUserCardUploadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserApiService {

    /**
     * 获取用户详情信息
     */
    @GET("system/userInfo/queryUserDetailsInfo")
    Observable<BaseResponse<MineUserInfoBean>> getUserInfo();

    /**
     * 修改用户信息
     */
    @POST("system/userInfo/editUserInfo")
    Observable<BaseResponse<String>> updateUserInfo(@Body UserInfoUploadBean uploadBean);

    /**
     * 获取我的信息
     */
    @POST("system/myHomePage/getInfo")
    Observable<BaseResponse<MineInfoBean>> getMineUserInfo();

    /**
     * 查询他人资料
     */
    @GET("system/userInfo/queryOtherInfo/{userNumber}")
    Observable<BaseResponse<MineOtherInfoBean>> getOtherInfo(@Path("userNumber") String userNumber);

    /**
     * 查询认证信息
     */
    @GET("system/mchCertInfo/queryMchCertInfo")
    Observable<BaseResponse<MineMchCertInfoBean>> getMchCertInfo();

    /**
     * 供商家认证
     * 6.4.2保存认证信息
     */
    @POST("system/mchCertInfo/saveMchCertInfo")
    Observable<BaseResponse<String>> saveMchCertInfo(@Body MchCertInfoUploadBean uploadBean);

    /**
     * 6.5.1关注-保存用户关注信息
     */
    @POST("system/userFollowInfo/saveFollow")
    Observable<BaseResponse<String>> saveFollow(@Body MineFollowUploadBean uploadBean);

    /**
     * 6.5.2关注-粉丝列表
     */
    @POST("system/userFollowInfo/queryPageList")
    Observable<BaseListResponse<MineFansBean>> getFansList(@Body MineFansUploadBean uploadBean);

    /**
     * 6.5.4取消关注-删除关注信息
     */
    @DELETE("system/userFollowInfo/deleteFollow/{userNumber}")
    Observable<BaseResponse<String>> deleteFollow(@Path("userNumber") String userNumber);

    /**
     * 6.6.1黑名单-保存拉黑名单信息
     */
    @POST("system/blackInfo/addBlack")
    Observable<BaseResponse<String>> addBlack(@Body MineFollowUploadBean uploadBean);

    /**
     * 6.6.2黑名单-拉黑名单信息列表
     */
    @POST("system/blackInfo/queryBlackInfoPageList")
    Observable<BaseListResponse<MineSettingBlackBean>> getBlackList(@Body BaseUploadListBean uploadBean);

    /**
     * 6.6.3黑名单-移除拉黑名单信息
     */
    @POST("system/blackInfo/deleteBlack")
    Observable<BaseResponse<String>> deleteBlack(@Body MineFollowUploadBean uploadBean);

    /**
     * 6.7.1保存实名认证信息
     */
    @POST("system/userCertInfo/saveUserCertInfo")
    Observable<BaseResponse<String>> saveUserCert(@Body MineUserCardUploadBean uploadBean);

    /**
     * 实名认证查询
     * 6.7.2查询实名认证信息
     */
    @GET("system/userCertInfo/getUserCertInfo/{certType}")
    Observable<BaseResponse<MineUserCardUploadBean>> getUserCert(@Path("certType") String certType);

    /**
     * 注销账号验证
     * 6.9.1注销账号验证
     */
    @POST("system/userInfo/verifyLogout")
    Observable<BaseResponse<String>> verifyLogout(@Body MineLogoutUploadBean uploadBean);

    /**
     * 申请账号注销
     * 6.9.2申请账号注销
     */
    @GET("system/userInfo/applyLogout")
    Observable<BaseResponse<String>> applyLogout();

}
