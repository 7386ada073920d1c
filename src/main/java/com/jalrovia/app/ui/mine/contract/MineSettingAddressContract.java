/*
 * The view has only list paging callbacks, and the presenter declares no methods.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineSettingAddressContract {
    interface View extends ListDataView {
    }

    interface Presenter {
    }
}
