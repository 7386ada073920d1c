/*
 * The presenter pages the block list and calls setBlack with a userId alone, unlike
 * MineInfoContract's setBlack, which also takes a status.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineSettingBlackContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void getBlackList(int page);

        void setBlack(String userId);
    }
}
