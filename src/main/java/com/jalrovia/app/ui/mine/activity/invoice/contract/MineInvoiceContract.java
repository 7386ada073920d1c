/*
 * MVP pair whose presenter loads invoices for an int type and whose view has an initInvoiceStart
 * callback taking an isMore flag.
 */
package com.jalrovia.app.ui.mine.activity.invoice.contract;

import com.base.contract.ShowLoadView;

public interface MineInvoiceContract {

    interface Presenter{

        void getInvoiceByType(int type);
    }

    interface View extends ShowLoadView {

        void initInvoiceStart(boolean isMore);
    }
}
