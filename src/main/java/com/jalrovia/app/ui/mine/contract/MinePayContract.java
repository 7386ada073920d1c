/*
 * The view combines loading, balance and payment callbacks; the presenter declares only
 * getBalance.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDicBalanceView;
import com.jalrovia.app.pay.view.BasePayView;

public interface MinePayContract {
    interface View extends ShowLoadView, BaseDicBalanceView, BasePayView {
    }

    interface Presenter {
        void getBalance();
    }
}
