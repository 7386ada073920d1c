/*
 * The presenter pages orders by blag and state and sets up a MineOrderAdapter for a Fragment; page
 * data returns through ListDataView.
 */
package com.jalrovia.app.ui.mine.contract;

import androidx.fragment.app.Fragment;

import com.base.contract.ListDataView;
import com.jalrovia.app.ui.mine.adapter.MineOrderAdapter;

public interface MineOrderContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void getOrderVideoList(int page, int blag, String state);

        void initOrderAdapter(MineOrderAdapter adapter, Fragment fragment);
    }
}
