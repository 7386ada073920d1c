/*
 * Decides the first screen. Without an accepted user agreement it shows a popup and goes no
 * further. Otherwise it signs into the IM service when a local login exists, then opens
 * MainActivity. Every path that leaves goes through startMainActivity, which also finishes the
 * splash so that back does not return to it.
 */
package com.jalrovia.app;

import android.content.Intent;

import com.base.BaseApp;
import com.base.activity.BaseActivity;
import com.base.bean.UserInfoBean;
import com.base.util.SPLifeUtils;
import com.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.ui.login.pop.UserAgreementPop;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class SplashActivity extends BaseActivity {

    private UserAgreementPop mUserAgreementPop;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected void init() {
        if (!SPLifeUtils.getInstance().getUserAgreement()){
            //未同意协议
            showUserAgreementPop();
            return;
        }
        login();
    }

    private void showUserAgreementPop() {
        // The popup is built once and reused; outside taps and the back key cannot close it, so
        // the splash stays until the user acts in the popup.
        if (mUserAgreementPop == null) {
            mUserAgreementPop = new UserAgreementPop(this);
            mUserAgreementPop.setOutSideDismiss(false);
            mUserAgreementPop.setOutSideTouchable(false);
            mUserAgreementPop.setBackPressEnable(false);
        }
        mUserAgreementPop.showPopupWindow();
    }

    private void login() {
        if (!SPUtils.getInstance().isLogin()) {
            startMainActivity(null);
            return;
        }
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
        // Uses the stored user number and IM token. MainActivity opens whether the login succeeds
        // or fails; a failed login only shows an error message first.
        TUILogin.login(BaseApp.sContext, MyApplication.mTXSdkAppId, userInfo.userNumber, userInfo.imToken, new TUICallback() {
            @Override
            public void onSuccess() {
                startMainActivity(null);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Error handling moves to the UI thread before touching the activity.
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.this.showErrorInfo("登录失效，请重新登录");
                        startMainActivity(null);
                    }
                });
            }
        });
    }

    private void startMainActivity(Intent intent) {
        MainActivity.startActivity(this, intent);
        finish();
    }
}
