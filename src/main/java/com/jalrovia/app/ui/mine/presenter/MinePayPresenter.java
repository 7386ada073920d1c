/*
 * Fetches the wallet balance for the pay screen and hands the returned MineWalletBean to the view
 * through initBalance, with all other behaviour inherited.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.pay.presenter.BasePayPresenter;
import com.jalrovia.app.ui.mine.contract.MinePayContract;

/**
 * 支付页面 Presenter
 */
public class MinePayPresenter extends BasePayPresenter<MinePayContract.View> implements MinePayContract.Presenter {
    /**
     * 获取余额
     */
    @Override
    public void getBalance() {
        addObservable(getService(WalletApiService.class).getBalance()
                , new BaseObserver(new BaseObserveResponse<BaseResponse<MineWalletBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineWalletBean> result) {
                        // result.data is passed on as received, without a null check.
                        getView().initBalance(result.data);
                    }

                    @Override
                    public void onFault(BaseResponse<MineWalletBean> result) {
                    }
                }, getView()), true);
    }
}
