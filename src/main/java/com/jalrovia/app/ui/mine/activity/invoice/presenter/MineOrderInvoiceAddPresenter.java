/*
 * Submits an invoice request record for orders and calls the view's addSuccess once the server
 * accepts it. The upload bean is sent exactly as the caller built it. A failed call triggers
 * nothing on the view.
 */
package com.jalrovia.app.ui.mine.activity.invoice.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineOrderInvoiceAddContract;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceRecordUploadBean;

public class MineOrderInvoiceAddPresenter extends BasePresenter<MineOrderInvoiceAddContract.View> implements MineOrderInvoiceAddContract.Presenter {

    @Override
    public void addInvoiceRecord(MineInvoiceRecordUploadBean uploadBean) {
        addObservable(getService(AppApiService.class).addInvoiceRecord(uploadBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> data) {
                        // The response body is not read. Reaching onSuccess is enough to report
                        // success.
                        getView().addSuccess();
                    }

                    @Override
                    public void onFault(BaseResponse<Object> data) {
                    }
                }, getView()), true);
    }
}
