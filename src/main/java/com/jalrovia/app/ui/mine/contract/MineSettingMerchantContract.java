/*
 * The presenter loads certification info into initMerchantInfo and submits the name, the code and
 * two image URLs through uploadPics. The view gets uploadSuccess when that completes.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.mine.bean.MineMchCertInfoBean;

public interface MineSettingMerchantContract {
    interface View extends ShowLoadView {
        void initMerchantInfo(MineMchCertInfoBean info);

        void uploadSuccess();
    }

    interface Presenter {
        void getMerchantInfo();

        void uploadPics(String mchName, String mchCode, String mchLicenceImgUrl, String mchRealImgUrl);
    }
}
