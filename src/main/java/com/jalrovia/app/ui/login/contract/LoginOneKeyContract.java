/*
 * Pairs a one-key login presenter call, which takes an Activity and a click listener, with a view
 * that combines loading, one-key failure, login-result and base login callbacks and adds closing
 * the screen and an onTokenFailed signal.
 */
package com.jalrovia.app.ui.login.contract;

import android.app.Activity;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictLoginView;
import com.jalrovia.app.base.contract.BaseDictOneKeyLoginFailedView;
import com.jalrovia.app.pay.view.BaseLoginView;
import com.jalrovia.lib.onekey.login.inter.LoginOneKeyClickListener;

public interface LoginOneKeyContract {

    interface Presenter {

        //一键登录
        void oneKeyLogin(Activity activity ,LoginOneKeyClickListener listener);


    }

    interface View extends ShowLoadView,
            BaseDictOneKeyLoginFailedView,
            BaseDictLoginView,
            BaseLoginView {

        //关闭Activity
        void finishActivity();

        //初始化失败
        void onTokenFailed();

    }

}
