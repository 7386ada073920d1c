/*
 * Loads the user's invoice list one page at a time and provides delete and set-default actions for
 * invoices. Each page's rows go to UIUtil.setListLoad along with the page number that was
 * requested. When a delete or set-default succeeds, the view's initLoadData is called so the list
 * is fetched again, instead of the change being applied to the rows already shown. When any of
 * these requests fails, nothing is reported back to the view.
 */
package com.jalrovia.app.ui.mine.activity.invoice.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.api.netutils.BaseObserverList;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineInvoiceListContract;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceUploadBean;

public class MineInvoiceListPresenter extends BasePresenter<MineInvoiceListContract.View> implements MineInvoiceListContract.Presenter {


    @Override
    public void getInvoiceList(final int page) {
        // HttpParamUtil fills in the default list parameters for this page. invoiceType is then
        // set afterwards on the bean it creates.
        MineInvoiceUploadBean uploadBean = HttpParamUtil.getParamDeftListBean(page, MineInvoiceUploadBean.class);
        // Every list request is filtered to invoiceType 2, so invoices of other types never come
        // back through this method.
        uploadBean.invoiceType = 2;
        addObservable(getService(AppApiService.class).getInvoiceListByUserId(uploadBean),
                new BaseObserverList(new BaseObserveResponse<BaseListResponse<MineInvoiceListBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<MineInvoiceListBean> data) {
                        // The requested page is passed along with the rows, and page is final so
                        // that the callback can use it.
                        UIUtil.setListLoad(getView(), page, data.data);
                    }

                    @Override
                    public void onFault(BaseListResponse<MineInvoiceListBean> data) {
                    }
                }, getView()));
    }

    @Override
    public void delInvoice(String id) {
        addObservable(getService(AppApiService.class).delInvoice(id),
                new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> data) {
                        // The list is reloaded through the view rather than the deleted row being
                        // removed locally.
                        getView().initLoadData();
                    }

                    @Override
                    public void onFault(BaseResponse<Object> data) {
                    }
                }, getView()), true);
    }

    @Override
    public void defInvoice(MineInvoiceListBean bean) {
        // A fresh bean carries only the id, the type and the default flag. Any other field keeps
        // its default value in the request sent to editInvoice.
        MineInvoiceUploadBean uploadBean = new MineInvoiceUploadBean();
        uploadBean.id = bean.id;
        uploadBean.invoiceType = bean.invoiceType;
        // Setting invoiceDefault to 1 is what marks the invoice as the default. The type is copied
        // from the bean.
        uploadBean.invoiceDefault = 1;
        addObservable(getService(AppApiService.class).editInvoice(uploadBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> data) {
                        getView().initLoadData();
                    }

                    @Override
                    public void onFault(BaseResponse<Object> data) {
                    }
                }, getView()), true);
    }
}
