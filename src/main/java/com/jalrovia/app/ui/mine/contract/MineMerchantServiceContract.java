/*
 * The view merges list paging with merchant-order list callbacks. By orderId, the presenter
 * changes an order's state string or sets a new double price.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;
import com.jalrovia.app.base.contract.BaseMerchantOrderListView;

public interface MineMerchantServiceContract {
    interface View extends ListDataView, BaseMerchantOrderListView {
    }

    interface Presenter {
        void changeState(String orderId, String state);

        void changePrice(String orderId, double price);
    }
}
