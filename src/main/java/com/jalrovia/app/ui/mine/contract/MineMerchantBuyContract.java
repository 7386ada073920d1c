/*
 * The presenter loads merchant details by mchCode into initMerchantDetail and creates an order
 * from id, couponId and remarks. The view receives the new orderId in goPayActivity.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.bean.TikTokBean;
import com.base.contract.ShowLoadView;

public interface MineMerchantBuyContract {
    interface View extends ShowLoadView {
        void initMerchantDetail(TikTokBean bean);

        void goPayActivity(String orderId);
    }

    interface Presenter {
        void getMerchantDetail(String mchCode);

        void uploadOrder(String id, String couponId, String remarks);
    }
}
