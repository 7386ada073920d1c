/*
 * The presenter fetches a page of coupons filtered by businessId and orderId; the view needs only
 * ListDataView callbacks.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineCouponContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void getCouponList(int page, String businessId, String orderId);
    }
}
