/*
 * Loads one page of wallet records, optionally filtered by trade type, and flattens the server's
 * date groups into the rows the list adapter shows. Each server record carries a bill date, that
 * day's pay and receive totals and its bill details; getListData turns it into a date header row
 * followed by one content row per detail. The adapter's current rows are read so a page that
 * continues the last loaded date gets no second header. getTradeType fetches the TradeType
 * dictionary through the base getDictList.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.text.TextUtils;

import com.base.adapter.BaseLoadAdapter;
import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseListResponse;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.mine.bean.MineWalletRecordBean;
import com.jalrovia.app.ui.mine.bean.MineWalletRecordItemBean;
import com.jalrovia.app.ui.mine.contract.MineWalletRecordContract;
import com.jalrovia.app.ui.mine.upload.MineWalletRecordUploadBean;

import java.util.ArrayList;
import java.util.List;

public class MineWalletRecordPresenter extends BaseDictPresenter<MineWalletRecordContract.View> implements MineWalletRecordContract.Presenter {

    @Override
    public void getWalletRecord(String tradeType, BaseLoadAdapter baseLoadAdapter, int page) {
        MineWalletRecordUploadBean uploadBean = HttpParamUtil.getParamDeftListBean(page, MineWalletRecordUploadBean.class);
        // An empty or null tradeType leaves the field as the paging payload built it, so no filter
        // value is set.
        if (!TextUtils.isEmpty(tradeType)) {
            uploadBean.tradeType = tradeType;
        }
        addObservable(getService(WalletApiService.class).getWalletRecord(uploadBean), new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<MineWalletRecordBean>>() {
            @Override
            public void onSuccess(BaseListResponse<MineWalletRecordBean> baseListResponse) {
                // The flattened rows, or null for an empty page, go to UIUtil.setListLoad together
                // with the page number.
                UIUtil.setListLoad(getView(), page, getListData(baseLoadAdapter, baseListResponse.data, page));
            }

            @Override
            public void onFault(BaseListResponse<MineWalletRecordBean> baseListResponse) {

            }
        }, getView()));
    }

    /**
     * Returns null when the server list is null or empty; otherwise a new list holding only this
     * page's rows.
     */
    private List<MineWalletRecordItemBean> getListData(BaseLoadAdapter baseLoadAdapter, List<MineWalletRecordBean> list, int page) {
        if (UIUtil.isListNotEmpty(list)) {
            String billDate = null;
            List<MineWalletRecordItemBean> listData = baseLoadAdapter.getData();
            // With no rows loaded, or on page 1, the carried date stays null so the first record
            // always gets a header; on a later page it is the last loaded row's date.
            if (UIUtil.isListNotEmpty(listData)) {
                if (page == 1) {
                    billDate = null;
                } else {
                    // This works because content rows copy billDate from their record too, so the
                    // last row of any page knows its group's date.
                    billDate = listData.get(listData.size() - 1).billDate;
                }
            }
            List<MineWalletRecordItemBean> listBean = new ArrayList<>();

            for (MineWalletRecordBean recordBean : list) {
                // a header row starts each new bill date
                if (!TextUtils.equals(recordBean.billDate, billDate)) {
                    MineWalletRecordItemBean headerBean = new MineWalletRecordItemBean();
                    headerBean.billDate = recordBean.billDate;
                    headerBean.payTotal = recordBean.payTotal;
                    headerBean.receiveTotal = recordBean.receiveTotal;
                    headerBean.type = MineWalletRecordItemBean.WALLET_RECORD_TYPE_DATA;
                    listBean.add(headerBean);
                }

                // Content rows repeat the record's date and totals next to the detail's title,
                // time, amount and trade type, so each row holds everything its header shows.
                for (MineWalletRecordBean.BillDetailsDTO itemBean : recordBean.billDetails) {
                    MineWalletRecordItemBean bean = new MineWalletRecordItemBean();
                    bean.billDate = recordBean.billDate;
                    bean.payTotal = recordBean.payTotal;
                    bean.receiveTotal = recordBean.receiveTotal;
                    bean.billTitle = itemBean.billTitle;
                    bean.createTime = itemBean.createTime;
                    bean.total = itemBean.total;
                    bean.tradeType = itemBean.tradeType;
                    bean.type = MineWalletRecordItemBean.WALLET_RECORD_TYPE_CONTENT;
                    listBean.add(bean);
                }
            }
            return listBean;
        }
        return null;
    }

    @Override
    public void getTradeType() {
        getDictList("TradeType");
    }
}
