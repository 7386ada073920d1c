/*
 * The presenter verifies the request with an SMS code. The view gets verifySuccess plus the SMS
 * callbacks of BaseDictSmsView.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictSmsView;

public interface MineSettingLogoutPostContract {
    interface View extends ShowLoadView, BaseDictSmsView {
        void verifySuccess();
    }

    interface Presenter {
        void verifyLogout(String smsCode);
    }
}
