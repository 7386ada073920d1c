/*
 * The view merges loading and user-info callbacks; the presenter declares no methods of its own.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseUserInfoView;

public interface MineSettingAuthContract {
    interface View extends ShowLoadView, BaseUserInfoView {
    }

    interface Presenter {
    }
}
