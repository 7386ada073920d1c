/*
 * Same shape as MineOrderContract, except that getOrderVideoList also takes a name filter and the
 * adapter is a MineOrderListAdapter. Results arrive through ListDataView.
 */
package com.jalrovia.app.ui.mine.contract;

import androidx.fragment.app.Fragment;

import com.base.contract.ListDataView;
import com.jalrovia.app.ui.mine.adapter.MineOrderListAdapter;

public interface MineOrderListContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void getOrderVideoList(int page, int blag, String state, String name);

        void initOrderAdapter(MineOrderListAdapter adapter, Fragment fragment);
    }
}
