/*
 * Sends a new invoice to the server and hands the saved record back to the view. The caller's
 * isUse flag is passed along unchanged in the same call. The flag is captured by the asynchronous
 * observer, which is why it is final. A failed request leads to no callback on the view from this
 * presenter.
 */
package com.jalrovia.app.ui.mine.activity.invoice.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineInvoiceAddContract;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceUploadBean;

public class MineInvoiceAddPresenter extends BasePresenter<MineInvoiceAddContract.View> implements MineInvoiceAddContract.Presenter {

    @Override
    public void addInvoice(MineInvoiceUploadBean uploadBean, final boolean isUse) {
        addObservable(getService(AppApiService.class).addInvoice(uploadBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<MineInvoiceListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineInvoiceListBean> data) {
                        // data.data is the invoice record returned by the add call. It is
                        // forwarded as received, together with the flag that was given when the
                        // request started.
                        getView().invoiceAddSuccess(data.data, isUse);
                    }

                    @Override
                    public void onFault(BaseResponse<MineInvoiceListBean> data) {
                    }
                }, getView()), true);
    }
}
