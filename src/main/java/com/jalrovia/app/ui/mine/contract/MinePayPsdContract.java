/*
 * The presenter fetches pay settings with getPaySetting; the view joins list callbacks with the
 * SMS callbacks of BaseDictSmsView.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;
import com.jalrovia.app.base.contract.BaseDictSmsView;

public interface MinePayPsdContract {
    interface View extends ListDataView, BaseDictSmsView {
    }

    interface Presenter {
        void getPaySetting();
    }
}
