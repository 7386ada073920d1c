/*
 * Same shape as MinePayContract: loading, balance and payment callbacks on the view, and only
 * getBalance on the presenter.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDicBalanceView;
import com.jalrovia.app.pay.view.BasePayView;

public interface MineWalletAddContract {
    interface View extends ShowLoadView, BaseDicBalanceView, BasePayView {
    }

    interface Presenter {
        void getBalance();
    }
}
