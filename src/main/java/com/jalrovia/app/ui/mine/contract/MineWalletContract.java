/*
 * The view needs loading and balance callbacks; the presenter declares only getBalance and lacks
 * the payment callbacks that MinePayContract adds.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDicBalanceView;

public interface MineWalletContract {

    interface View extends ShowLoadView, BaseDicBalanceView {
    }

    interface Presenter {
        void getBalance();
    }
}
