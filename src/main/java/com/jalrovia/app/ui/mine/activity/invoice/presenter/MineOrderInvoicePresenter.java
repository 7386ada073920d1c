/*
 * Loads, one page at a time, the orders that can be invoiced within a date range, and passes each
 * page to the list view through UIUtil.setListLoad. The type argument only decides which endpoint
 * is called: 0 selects one path and any other value selects the other. Failures produce no call to
 * the view.
 */
package com.jalrovia.app.ui.mine.activity.invoice.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseListResponse;
import com.base.bean.TikTokBean;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineOrderInvoiceContract;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceOrderUploadBean;

public class MineOrderInvoicePresenter extends BasePresenter<MineOrderInvoiceContract.View> implements MineOrderInvoiceContract.Presenter {


    @Override
    public void getOrderByInvoice(final int page, String startTime, String endTime, int type) {
        MineInvoiceOrderUploadBean uploadBean = HttpParamUtil.getParamDeftListBean(page, MineInvoiceOrderUploadBean.class);
        // The start date goes into the field named stateTime, and the end date goes into endTime.
        uploadBean.stateTime = startTime;
        uploadBean.endTime = endTime;
        // For example, type 0 requests "order/OrderBusiness/getOrderByInvoice", while type 1, or
        // any other value, requests "order/order/getOrderByInvoice".
        String url = type==0 ? "order/OrderBusiness/getOrderByInvoice" : "order/order/getOrderByInvoice";
        addObservable(getService(AppApiService.class).getOrderByInvoice(url, uploadBean),
                new BaseListObserver(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<TikTokBean> data) {
                        // The requested page goes along with the rows, as in the invoice list
                        // presenter. page is final so this callback can use it.
                        UIUtil.setListLoad(getView(), page, data.data);
                    }

                    @Override
                    public void onFault(BaseListResponse<TikTokBean> data) {
                    }
                }, getView()));
    }

}
