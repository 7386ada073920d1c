/*
 * The presenter takes an Activity, an id and an int blag in initView and loads detail by orderId.
 * The view has only ShowErrorView callbacks.
 */
package com.jalrovia.app.ui.mine.contract;

import android.app.Activity;

import com.base.contract.ShowErrorView;

public interface MineMerchantOrderDetailContract {
    interface View extends ShowErrorView {
    }

    interface Presenter {
        void initView(Activity activity, String id, int blag);

        void getOrderDetail(String orderId);
    }
}
