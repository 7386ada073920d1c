/*
 * Pairs a presenter call that prefetches one-key login data for an Activity with view callbacks
 * reporting whether that setup succeeded or failed.
 */
package com.jalrovia.app.ui.login.contract;

import android.app.Activity;

import com.base.contract.ShowLoadView;

//登录契约类
public interface LoginContract {

    interface Presenter {

        //获取一键登录需要的数据
        void getPrefetchMobile(Activity activity);

    }

    interface View extends ShowLoadView {

        //初始化一键登录成功
        void initPrefetchSuccess();

        //初始化一键登录失败
        void initPrefetchFailed();

    }

}
