/*
 * Declares the profile screen contract: the presenter fetches user info, which the view receives
 * through initUserInfo alongside its loading and balance callbacks.
 */
package com.jalrovia.app.ui.main.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDicBalanceView;
import com.jalrovia.app.ui.main.bean.MineInfoBean;

/**
 * describe: 我的界面契约类
 */

public interface MineContract {

    interface View extends ShowLoadView, BaseDicBalanceView {
        void initUserInfo(MineInfoBean mineInfoBean);
    }

    interface Presenter {
        void getUserInfo();
    }
}
