/*
 * Loads the wallet balance by calling getMineBalance from BaseDictPresenter with true; nothing
 * else is done here.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.mine.contract.MineWalletContract;

public class MineWalletPresenter extends BaseDictPresenter<MineWalletContract.View> implements MineWalletContract.Presenter {

    @Override
    public void getBalance() {
        getMineBalance(true);
    }
}
