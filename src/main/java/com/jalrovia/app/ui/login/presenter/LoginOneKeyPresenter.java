/*
 * Drives the two logins offered from the one-key screen. oneKeyLogin asks RichAuth for a carrier
 * token using the page config from LoginOneKeyConfigs. On success it closes the auth page and
 * passes the token to the inherited login with type "ONE_KEY". otherLogin runs the WeChat login
 * and reports either the returned code or a failure to the view.
 */
package com.jalrovia.app.ui.login.presenter;

import android.app.Activity;

import com.jalrovia.app.base.presenter.BaseLoginPresenter;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.login.contract.LoginOneKeyContract;
import com.jalrovia.lib.onekey.login.LoginOneKeyConfigs;
import com.jalrovia.lib.onekey.login.inter.LoginOneKeyClickListener;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;

/**
 * 一键登录 Presenter: the carrier's token logs in; without one the view falls back to the SMS login.
 */
public class LoginOneKeyPresenter extends BaseLoginPresenter<LoginOneKeyContract.View> implements LoginOneKeyContract.Presenter {

    @Override
    public void oneKeyLogin(Activity activity, LoginOneKeyClickListener listener) {
        RichAuth.getInstance().login(activity, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                RichAuth.getInstance().closeOauthPage();
                login(token, "ONE_KEY");
            }

            @Override
            public void onTokenFailureResult(String msg) {
                // A token failure is only forwarded to the view, which decides what comes next.
                getView().onTokenFailed();
            }
        }, LoginOneKeyConfigs.getInstance().getLoginConfig(activity, listener));
    }

    /**
     * 第三方登录 ("WECHAT"): the code WeChat hands back goes to the view with the login type.
     */
    public void otherLogin(final String loginType) {
        WechatPay.getInstance().doLogin(new WechatPay.WechatLoginResultCallBack() {
            @Override
            public void onSuccess(String code) {
                getView().loginOtherSuccess(code, loginType);
            }

            @Override
            public void onError(int error) {
                // Only the not-installed error shows a message. Every error, and a cancel, ends in
                // loginOtherError.
                if (error == WechatPay.NO_OR_LOW_WX) {
                    getView().showErrorInfo("暂未安装微信");
                }
                getView().loginOtherError();
            }

            @Override
            public void onCancel() {
                getView().loginOtherError();
            }
        });
    }
}
