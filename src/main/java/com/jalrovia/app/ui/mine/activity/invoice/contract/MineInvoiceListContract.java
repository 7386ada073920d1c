/*
 * MVP pair for the saved header list. The presenter pages the list, deletes a header by id or
 * marks one as default, and the view uses the shared list-data callbacks.
 */
package com.jalrovia.app.ui.mine.activity.invoice.contract;

import com.base.contract.ListDataView;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;

public interface MineInvoiceListContract {

    interface Presenter{

        void getInvoiceList(int page);
        void delInvoice(String id);
        void defInvoice(MineInvoiceListBean bean);
    }

    interface View extends ListDataView {

    }
}
