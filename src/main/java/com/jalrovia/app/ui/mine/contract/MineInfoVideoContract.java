/*
 * The presenter pages videos of a given userId filtered by an int type; results arrive through
 * ListDataView.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineInfoVideoContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void getOtherVideoList(int page, String userId, int type);
    }
}
