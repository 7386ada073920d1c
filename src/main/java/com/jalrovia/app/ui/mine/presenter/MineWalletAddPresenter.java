/*
 * Fetches the wallet balance and hands the returned MineWalletBean to the view's initBalance;
 * payment handling comes from the BasePayPresenter it extends.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.pay.presenter.BasePayPresenter;
import com.jalrovia.app.ui.mine.contract.MineWalletAddContract;

public class MineWalletAddPresenter extends BasePayPresenter<MineWalletAddContract.View> implements MineWalletAddContract.Presenter {


    @Override
    public void getBalance() {
        // The extra true argument to addObservable is passed the same way by the settings and
        // withdrawal requests in MineWalletReducePresenter.
        addObservable(getService(WalletApiService.class).getBalance(), new BaseObserver<>(new BaseObserveResponse<BaseResponse<MineWalletBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineWalletBean> response) {
                getView().initBalance(response.data);
            }

            // On failure initBalance is not called, so the view receives no balance from this
            // request.
            @Override
            public void onFault(BaseResponse<MineWalletBean> response) {

            }
        }, getView()), true);
    }

}
