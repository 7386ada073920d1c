/*
 * MVP pair for saving a new invoice header. The presenter takes the upload body and an isUse flag,
 * and the view gets the saved header back with the same flag.
 */
package com.jalrovia.app.ui.mine.activity.invoice.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceUploadBean;

public interface MineInvoiceAddContract {

    interface Presenter{

        void addInvoice(MineInvoiceUploadBean uploadBean, boolean isUse);
    }

    interface View extends ShowLoadView {

        void invoiceAddSuccess(MineInvoiceListBean bean, boolean isUse);
    }
}
