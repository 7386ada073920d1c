/*
 * MVP pair for submitting an invoice record for orders. The view's addSuccess carries no data, so
 * callers learn only that the request succeeded.
 */
package com.jalrovia.app.ui.mine.activity.invoice.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceRecordUploadBean;

public interface MineOrderInvoiceAddContract {

    interface Presenter{

        void addInvoiceRecord(MineInvoiceRecordUploadBean body);
    }

    interface View extends ShowLoadView {

        void addSuccess();
    }
}
