/*
 * The view combines list paging with BaseMerchantOrderListView callbacks; the Presenter declares
 * no methods of its own.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;
import com.jalrovia.app.base.contract.BaseMerchantOrderListView;

public interface MineMerchantOrderContract {
    interface View extends ListDataView, BaseMerchantOrderListView {
    }

    interface Presenter {
    }
}
