/*
 * The presenter sends applyLogout, and the view receives the int code and msg as they are in
 * initResult.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;

public interface MineSettingLogoutContract {
    interface View extends ShowLoadView {
        void initResult(int code, String msg);
    }

    interface Presenter {
        void applyLogout();
    }
}
