/*
 * Logs the user in through two paths: the server login with a code and type, or SMS code
 * verification. Both pass the returned user info to loginIM, which signs in to the Tencent IM SDK
 * with the user's number and IM token. User info is saved, a LOGIN event is posted and
 * loginSuccess is called only after IM login succeeds, and only for a BaseDictLoginView. The
 * loading indicator covers both steps: loginIM shows it, and each IM callback hides it.
 * sendSmsInfo requests a code and notifies a BaseDictSmsView on success.
 */
package com.jalrovia.app.base.presenter;

import android.text.TextUtils;

import com.base.BaseApp;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.base.contract.ShowLoadView;
import com.base.util.LogUtil;
import com.base.util.SPUtils;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.api.LoginApiService;
import com.jalrovia.app.base.contract.BaseDictContract;
import com.jalrovia.app.base.contract.BaseDictLoginView;
import com.jalrovia.app.base.contract.BaseDictOneKeyLoginFailedView;
import com.jalrovia.app.base.contract.BaseDictSmsView;
import com.jalrovia.app.base.upload.SendSmsUploadBean;
import com.jalrovia.app.pay.presenter.BasePayPresenter;
import com.jalrovia.app.ui.login.upload.LoginUploadBean;
import com.jalrovia.app.ui.login.upload.VerifySendSmsInfoUploadBean;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

public class BaseLoginPresenter<V extends ShowLoadView> extends BasePayPresenter<V> implements BaseDictContract.Presenter {

    /**
     * 登陆
     */
    public void login(String loginCode, String loginType) {
        // The view is captured before the request so the fault callback can check its type.
        ShowLoadView view = getView();
        LoginUploadBean uploadBean = new LoginUploadBean();
        uploadBean.loginCode = loginCode;
        uploadBean.loginType = loginType;
        addObservable(getService(LoginApiService.class).loginIn(uploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                // The server's user data goes straight to the IM step. Nothing is stored until IM
                // login succeeds.
                loginIM(baseResponse.data);
            }

            @Override
            public void onFault(BaseResponse<UserInfoBean> baseResponse) {
                // Only server code "202" with a view implementing BaseDictOneKeyLoginFailedView
                // gets the message. Other faults get no handling here.
                if (TextUtils.equals(baseResponse.code, "202") && view instanceof BaseDictOneKeyLoginFailedView) {
                    ((BaseDictOneKeyLoginFailedView) view).oneKeyLoginFailed(baseResponse.msg);
                }
            }
        }, getView()), true);
    }

    /**
     * 发送短信
     */
    public void sendSmsInfo(String phoneNumber, String smsType) {
        ShowLoadView view = getView();
        SendSmsUploadBean sendSmsUploadBean = new SendSmsUploadBean();
        sendSmsUploadBean.phoneNumber = phoneNumber;
        sendSmsUploadBean.smsType = smsType;
        addObservable(getService(LoginApiService.class).sendSmsInfo(sendSmsUploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // Success only notifies the view. The returned string is not used.
                if (view instanceof BaseDictSmsView) {
                    ((BaseDictSmsView) view).sendSmsSuccess();
                }
            }

            @Override
            public void onFault(BaseResponse<String> baseResponse) {

            }
        }, getView()), true);
    }

    /**
     * 确认短信验证码，登陆
     */
    public void loginByCode(String loginCode, String code) {
        VerifySendSmsInfoUploadBean uploadBean = new VerifySendSmsInfoUploadBean();
        uploadBean.code = code;
        uploadBean.loginCode = loginCode;
        // The same value is sent as both loginCode and phone, with loginType fixed to "OTHER".
        uploadBean.phone = loginCode;
        uploadBean.loginType = "OTHER";
        addObservable(getService(LoginApiService.class).verifySendSmsInfo(uploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                loginIM(baseResponse.data);
            }

            @Override
            public void onFault(BaseResponse<UserInfoBean> baseResponse) {

            }
        }, getView()), true);
    }

    /**
     * 登录IM
     */
    public void loginIM(UserInfoBean userInfoBean) {
        //显示IM登陆Loading
        showLoading(true);
        // These two response fields are the IM credentials. The IM app id comes from
        // MyApplication.mTXSdkAppId.
        String userNumber = userInfoBean.userNumber;
        String token = userInfoBean.imToken;
        ShowLoadView view = getView();
        // The callback uses the view captured just before, not a fresh getView().
        TUILogin.login(BaseApp.sContext, MyApplication.mTXSdkAppId, userNumber, token, new TUICallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.d("登录失败，code：" + code + "    desc" + desc);
                // The SDK's code and description are only logged. The user sees a fixed retry
                // message.
                view.showErrorInfo("登录失败，请稍后重试");
                //取消IM登陆Loading
                view.hideLoading();
            }

            @Override
            public void onSuccess() {
                //取消IM登陆Loading
                view.hideLoading();
                // With any other view type the IM login still succeeds, but no user info is stored
                // and no LOGIN event is posted.
                if (view instanceof BaseDictLoginView) {
                    //存储userInfo
                    SPUtils.getInstance().setUserInfo(userInfoBean);
                    //登录结果刷新
                    EventBus.getDefault().post(new EventBean(EventBean.LOGIN));
                    ((BaseDictLoginView) view).loginSuccess();
                }
            }
        });
    }


}
