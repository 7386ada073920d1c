/*
 * Declares the authentication calls under auth/. sendSmsInfo requests an SMS code and answers with
 * only a string. verifySendSmsInfo and loginIn each post their own upload bean and answer with a
 * UserInfoBean, so either path yields the user's data.
 */
package com.jalrovia.app.api;

import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.jalrovia.app.base.upload.SendSmsUploadBean;
import com.jalrovia.app.ui.login.upload.LoginUploadBean;
import com.jalrovia.app.ui.login.upload.VerifySendSmsInfoUploadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApiService {

    /**
     * 获取短信验证码
     */
    @POST("auth/sms/sendSmsInfo")
    Observable<BaseResponse<String>> sendSmsInfo(@Body SendSmsUploadBean uploadBean);

    /**
     * 验证短信验证码
     */
    @POST("auth/sms/verifySendSmsInfo")
    Observable<BaseResponse<UserInfoBean>>verifySendSmsInfo(@Body VerifySendSmsInfoUploadBean uploadBean);

    /**
     * 登录
     */
    @POST("auth/login/loginIn")
    Observable<BaseResponse<UserInfoBean>>loginIn(@Body LoginUploadBean uploadBean);

}
