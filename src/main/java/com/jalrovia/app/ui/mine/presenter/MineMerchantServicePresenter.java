/*
 * Sends merchant order changes to the server: a new order amount, or a new state, for an order id,
 * each wrapped in its own upload bean. Neither call updates the view directly. On success each
 * sets MerchantViewModel's shared refresh state to REFRESH_SERVICE, which is how the service list
 * learns it must reload. Failures are ignored, so nothing triggers a refresh in that case.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictOrderPresenter;
import com.jalrovia.app.ui.mine.contract.MineMerchantServiceContract;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.upload.MerchantOrderPriceUploadBean;
import com.jalrovia.app.ui.mine.upload.MerchantStateChangeUploadBean;

import io.reactivex.Observable;

public class MineMerchantServicePresenter extends BaseDictOrderPresenter<MineMerchantServiceContract.View>
        implements MineMerchantServiceContract.Presenter{

    @Override
    public void changePrice(String id, double amount) {
        MerchantOrderPriceUploadBean bean = new MerchantOrderPriceUploadBean();
        bean.id = id;
        bean.orderAmount = amount;
        // The amount goes out unchanged as orderAmount with no range or sign check here, so zero
        // or a negative value reaches the server as given.
        Observable<BaseResponse<String>> observable = getService(AppApiService.class).changeMerchantOrderPrice(bean);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_SERVICE);
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        },getView()),true);
    }

    /**
     * 更改服务状态
     */
    @Override
    public void changeState(String id, String state) {
        MerchantStateChangeUploadBean bean = new MerchantStateChangeUploadBean();
        bean.id = id;
        bean.state = state;
        // Same flow as changePrice, differing only in the upload bean and endpoint; the state is
        // sent as the raw string it was given.
        Observable<BaseResponse<String>> observable = getService(AppApiService.class).changeMerchantState(bean);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_SERVICE);
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        },getView()),true);
    }


}
