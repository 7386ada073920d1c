/*
 * Asks whether the user has any invoices of a given type and reports the answer through
 * initInvoiceStart. It passes true when the returned list is not empty and false when it is empty.
 * A failed request also passes true, so the view handles an error the same way as having invoices.
 */
package com.jalrovia.app.ui.mine.activity.invoice.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserverList;
import com.base.bean.BaseListResponse;
import com.base.presenter.BasePresenter;
import com.base.util.UIUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineInvoiceContract;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceUploadBean;

public class MineInvoicePresenter extends BasePresenter<MineInvoiceContract.View> implements MineInvoiceContract.Presenter {


    @Override
    public void getInvoiceByType(int type) {
        // The bean is built directly rather than through HttpParamUtil, so only invoiceType is set
        // here before the request is sent.
        MineInvoiceUploadBean uploadBean = new MineInvoiceUploadBean();
        uploadBean.invoiceType = type;
        addObservable(getService(AppApiService.class).getInvoiceListByUserId(uploadBean),
                new BaseObserverList(new BaseObserveResponse<BaseListResponse<MineInvoiceListBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<MineInvoiceListBean> data) {
                        getView().initInvoiceStart(UIUtil.isListNotEmpty(data.data));
                    }

                    @Override
                    public void onFault(BaseListResponse<MineInvoiceListBean> data) {
                        // A failure reports true, the same value as a non-empty result.
                        getView().initInvoiceStart(true);
                    }
                }, getView()), true);
    }
}
