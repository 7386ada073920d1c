/*
 * Loads the detail for the order-sharing screen, choosing the merchant-detail endpoint when
 * orderType is "0" and the order-detail endpoint otherwise, then hands the TikTokBean payload to
 * the view.
 */
package com.base.presenter;

import android.text.TextUtils;

import com.base.ApiService;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.contract.ShareOrderContract;

public class ShareOrderPresenter extends BasePresenter<ShareOrderContract.View> implements ShareOrderContract.Presenter {

    @Override
    public void getOrderDetail(String orderId, String orderType) {
        // No loading is shown and onFault is empty, so the view is called only on success.
        addObservable(TextUtils.equals(orderType, "0") ? getService(ApiService.class).getMerchantDetail(orderId) : getService(ApiService.class).getOrderDetail(orderId), new BaseObserver<>(new BaseObserveResponse<BaseResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseResponse<TikTokBean> data) {
                getView().initOrderDetail(data.data);
            }

            @Override
            public void onFault(BaseResponse<TikTokBean> t) {

            }
        }, getView()));
    }
}
