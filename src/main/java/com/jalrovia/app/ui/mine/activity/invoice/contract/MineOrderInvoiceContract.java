/*
 * MVP pair whose presenter pages orders filtered by start and end time strings and an int type,
 * feeding a list-data view.
 */
package com.jalrovia.app.ui.mine.activity.invoice.contract;

import com.base.contract.ListDataView;

public interface MineOrderInvoiceContract {

    interface Presenter{

        void getOrderByInvoice(int page, String startTime, String endTime, int type);
    }

    interface View extends ListDataView {

    }
}
