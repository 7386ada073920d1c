/*
 * The presenter pages wallet records by tradeType, taking a BaseLoadAdapter along with the page,
 * and loads trade types with getTradeType. The view adds BaseDictListView to list paging.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.adapter.BaseLoadAdapter;
import com.base.contract.ListDataView;
import com.jalrovia.app.base.contract.BaseDictListView;

public interface MineWalletRecordContract {
    interface View extends ListDataView, BaseDictListView {
    }

    interface Presenter {
        void getWalletRecord(String tradeType, BaseLoadAdapter model, int page);

        void getTradeType();
    }
}
