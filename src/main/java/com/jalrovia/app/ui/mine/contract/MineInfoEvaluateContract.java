/*
 * The presenter pages evaluations for a userId and an int type; results come back through
 * ListDataView.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineInfoEvaluateContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void getEvaluateList(int page, String userId, int type);
    }
}
