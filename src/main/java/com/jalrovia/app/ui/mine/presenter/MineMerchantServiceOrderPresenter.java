/*
 * Loads one merchant's detail by id and hands it to the view. The request from AppApiService is
 * registered through addObservable. On success the returned TikTokBean goes first to setVideoUrl
 * and only then to initMerchantDetail, so the view gets the bean after that step has run. A failed
 * response is ignored and the view stays as it was.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.mine.contract.MineMerchantServiceOrderContract;

import io.reactivex.Observable;

public class MineMerchantServiceOrderPresenter extends BaseDictPresenter<MineMerchantServiceOrderContract.View>
        implements MineMerchantServiceOrderContract.Presenter{

    @Override
    public void getMerchantDetail(String id) {
        Observable<BaseResponse<TikTokBean>> observable = getService(AppApiService.class).getMerchantDetail(id);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseResponse<TikTokBean> response) {
                setVideoUrl(response.data);
                getView().initMerchantDetail(response.data);
            }

            @Override
            public void onFault(BaseResponse<TikTokBean> response) {
            }
        },getView()),true);

    }
}
