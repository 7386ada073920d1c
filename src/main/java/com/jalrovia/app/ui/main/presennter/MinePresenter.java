/*
 * Loads the profile shown on the mine page and, once that succeeds, asks for the balance.
 */
package com.jalrovia.app.ui.main.presennter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.main.bean.MineInfoBean;
import com.jalrovia.app.ui.main.contract.MineContract;

/**
 * describe: 我的：个人主页信息和余额
 */
public class MinePresenter extends BaseDictPresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void getUserInfo() {
        addObservable(getService(UserApiService.class).getMineUserInfo(), new BaseObserver<>(new BaseObserveResponse<BaseResponse<MineInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineInfoBean> response) {
                // The balance request is chained here, so it runs only after the profile request
                // succeeds. A failed profile request does nothing further, so no balance is
                // requested.
                getView().initUserInfo(response.data);
                //余额
                getMineBalance(false);
            }

            @Override
            public void onFault(BaseResponse<MineInfoBean> response) {

            }
        }, getView()));
    }
}
