/*
 * Loads one merchant order's details for the buy screen and submits the purchase. It then sends
 * the view to payment with the id the server returns.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.mine.contract.MineMerchantBuyContract;
import com.jalrovia.app.ui.mine.upload.MerchantAddUploadBean;

public class MineMerchantBuyPresenter extends BaseDictPresenter<MineMerchantBuyContract.View> implements MineMerchantBuyContract.Presenter {
    @Override
    public void getMerchantDetail(String id) {
        addObservable(getService(AppApiService.class).getMerchantDetail(id),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseResponse<TikTokBean> response) {
                // setVideoUrl runs on the detail before the view sees it.
                setVideoUrl(response.data);
                getView().initMerchantDetail(response.data);
            }

            @Override
            public void onFault(BaseResponse<TikTokBean> response) {

            }
        },getView()),true);
    }

    @Override
    public void uploadOrder(String id, String couponId, String remarks) {

        // id, couponId and remarks are copied into the bean as given, with no empty check here.
        MerchantAddUploadBean bean = new MerchantAddUploadBean();
        bean.id = id;
        bean.couponId = couponId;
        bean.remarks = remarks;
        addObservable(getService(AppApiService.class).addMerchant(bean),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<TikTokBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TikTokBean> response) {
                        // Only the id from the returned bean goes to goPayActivity.
                        getView().goPayActivity(response.data.id);
                    }

                    @Override
                    public void onFault(BaseResponse<TikTokBean> response) {

                    }
                },getView()),true);
    }
}
