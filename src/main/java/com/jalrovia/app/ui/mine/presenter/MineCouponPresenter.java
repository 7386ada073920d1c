/*
 * Fetches the coupon list, optionally filtered by business and order, and passes it to the view as
 * one page of rows.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseListResponse;
import com.base.contract.ListDataView;
import com.base.presenter.BasePresenter;
import com.base.util.UIUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.bean.MineCouponBean;
import com.jalrovia.app.ui.mine.contract.MineCouponContract;
import com.jalrovia.app.ui.mine.upload.MineCouponUploadBean;

public class MineCouponPresenter extends BasePresenter<MineCouponContract.View> implements MineCouponContract.Presenter {
    @Override
    public void getCouponList(int page, String businessId,String orderId) {
        // Only non-empty ids are set, so an empty or null businessId or orderId leaves that field
        // of the upload bean at its default; orderId goes into the bean's id field.
        MineCouponUploadBean bean = new MineCouponUploadBean();
        if(!TextUtils.isEmpty(businessId)){
            bean.business = businessId;
        }
        if(!TextUtils.isEmpty(orderId)){
            bean.id = orderId;
        }
        addObservable(getService(AppApiService.class).getCouponList(bean),
                new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<MineCouponBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<MineCouponBean> response) {
                        // page is not sent in the request; it only tells setListLoad which page
                        // these rows belong to.
                        UIUtil.setListLoad(getView(),page,response.data);
                    }

                    @Override
                    public void onFault(BaseListResponse<MineCouponBean> response) {

                    }
                }, getView()));
    }
}
