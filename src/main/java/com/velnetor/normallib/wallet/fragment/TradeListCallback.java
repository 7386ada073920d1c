/*
 * Handles one page of trade records for TradeListFragment. On success it inserts the page's
 * records ahead of a LoadMoreFooter that is always kept as the last list item. It then advances
 * pageIndex and clears isLoading so the next page can be requested. On failure it closes the
 * loading dialog, shows a network-error toast and clears isLoading.
 */
package com.velnetor.normallib.wallet.fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.model.LoadMoreFooter;
import com.velnetor.normallib.wallet.http.model.TradeItemDetail;
import com.velnetor.normallib.wallet.http.model.TradeListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 交易记录回调接口
 */
class TradeListCallback extends OkHttpModelCallBack<TradeListResponse> {
    final TradeListFragment fragment;

    TradeListCallback(TradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TradeListResponse response) {
        DialogDisplay.getInstance().dialogCloseLoading(fragment.activity);
        if (fragment.activity.isFinishing()) {
            return;
        }
        if (response == null) {
            ToastUtil.showToast(fragment.activity, fragment.getString(R.string.jrmf_w_net_error_l));
            fragment.isLoading = false;
        } else {
            if (response.isSuccess()) {
                List<TradeItemDetail> details = response.details;
                if (details != null && details.size() > 0) {
                    // The footer is created on the first non-empty page only. hasMore is true when
                    // that page holds more than 9 records, so 10 gives true and 9 gives false.
                    if (fragment.loadMoreFooter == null) {
                        fragment.loadMoreFooter = new LoadMoreFooter();
                        if (details.size() > 9) {
                            fragment.loadMoreFooter.hasMore = true;
                        } else {
                            fragment.loadMoreFooter.hasMore = false;
                        }
                    }
                    if (fragment.tradeItems == null) {
                        fragment.tradeItems = new ArrayList<>();
                    }
                    // The footer is added once, and each page is then inserted at size() - 1, just
                    // before it. For example, [a, b, footer] has size 3, so the new records go in
                    // at index 2 and the footer stays last.
                    if (!fragment.tradeItems.contains(fragment.loadMoreFooter))
                        fragment.tradeItems.add(fragment.loadMoreFooter);
                    fragment.tradeItems.addAll(fragment.tradeItems.size() - 1, response.details);


                    // Only the first page switches the flipper to child 1 and records pageCount.
                    // pageIndex advances after every non-empty page.
                    if (fragment.pageIndex == 1) {
                        fragment.viewFlipper.setDisplayedChild(1);
                        fragment.pageCount = response.pageCount;
                    }
                    fragment.pageIndex++;
                    fragment.adapter.notifyDataSetChanged();
                    fragment.isLoading = false;
                } else {
                    // An empty page turns the footer's hasMore off and redraws the list.
                    if (fragment.loadMoreFooter != null) {
                        fragment.loadMoreFooter.hasMore = false;
                        fragment.adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // This exact message together with status "S0002" makes the fragment reload by
                // index instead of showing a toast.
                if ("非法请求".equals(response.respmsg) && "S0002".equals(response.respstat)) {
                    fragment.loadDataByIndex();
                } else {
                    ToastUtil.showToast(fragment.activity, response.respmsg);
                }

                fragment.isLoading = false;
            }
        }
    }

    @Override
    public void onFail(String disc) {
        DialogDisplay.getInstance().dialogCloseLoading(fragment.activity);
        ToastUtil.showToast(fragment.activity, fragment.getString(R.string.jrmf_w_net_error_l));
        fragment.isLoading = false;

    }

}
