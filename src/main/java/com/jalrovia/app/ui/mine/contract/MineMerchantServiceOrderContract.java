/*
 * The presenter loads merchant detail by mchCode, and the view receives a TikTokBean in
 * initMerchantDetail.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.bean.TikTokBean;
import com.base.contract.ShowLoadView;

public interface MineMerchantServiceOrderContract {
    interface View extends ShowLoadView {
        void initMerchantDetail(TikTokBean bean);
    }

    interface Presenter {
        void getMerchantDetail(String mchCode);
    }
}
