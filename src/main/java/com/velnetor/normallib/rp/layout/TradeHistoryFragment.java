/*
 * A paged income and expense history filtered by type; the type, user id and token must arrive as
 * arguments, which newInstance sets. onCreateView loads page 1. Each successful response appends
 * its details, stores pageCount and advances page. onScroll asks for the next page once the last
 * row is visible and no request is running.
 */
package com.velnetor.normallib.rp.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.adapter.BaseListAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.StatisticsModel;
import com.velnetor.normallib.rp.http.model.TradeItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细：type 0 全部，1 收入，2 支出；滑到底加载下一页
 */
public class TradeHistoryFragment extends Fragment implements AbsListView.OnScrollListener {

    private String uid;
    private String thirdToken;
    private int type;
    private TextView emptyView;
    private final List<TradeItemDetail> items = new ArrayList<>();
    private TradeAdapter adapter;
    private int page = 1;
    private int pageCount = 1;
    private boolean isLoading;

    public static TradeHistoryFragment newInstance(String uid, String thirdToken, int type) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        Bundle args = new Bundle();
        args.putString("userId", uid);
        args.putString("thirdToken", thirdToken);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jrmf_rp_fragment_trade_history, container, false);
        Bundle args = getArguments();
        // getArguments is dereferenced directly, so a fragment created without arguments fails
        // here.
        uid = args.getString("userId");
        thirdToken = args.getString("thirdToken");
        type = args.getInt("type");
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty);
        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        adapter = new TradeAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        loadPage();
        return rootView;
    }

    private void loadPage() {
        isLoading = true;
        RpHttpManager.getStatistics(getActivity(), uid, thirdToken, type, page, new OkHttpModelCallBack<StatisticsModel>() {
            @Override
            public void onSuccess(StatisticsModel model) {
                // Cleared before the isAdded check, so the flag is reset even when the view is
                // gone.
                isLoading = false;
                if (!isAdded()) {
                    return;
                }
                if (model.isSuccess()) {
                    if (model.details != null) {
                        items.addAll(model.details);
                    }
                    // With pageCount 2, page is 3 after the second success, so onScroll makes no
                    // more requests.
                    pageCount = model.pageCount;
                    page++;
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    // Shows respmsg as is; when it is empty, ToastUtil skips the toast, so nothing
                    // appears, and page stays put for a retry on the next scroll.
                    ToastUtil.showToast(getActivity(), model.respmsg);
                }
            }

            @Override
            public void onFail(String errMsg) {
                isLoading = false;
                if (isAdded()) {
                    ToastUtil.showToast(getActivity(), getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads only with at least one row, the last row on screen, no request in flight and pages
        // left, so an empty first page ends paging.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && !isLoading && page <= pageCount) {
            loadPage();
        }
    }

    private class TradeAdapter extends BaseListAdapter<TradeItemDetail> {

        TradeAdapter(Context context, List<TradeItemDetail> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the red-packet record row layout: tv_name holds the trade name, tv_amount the
            // amount text as given, and tv_best the pay-type description.
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.jrmf_rp_item_rp_record, position);
            TradeItemDetail item = getItem(position);
            ((TextView) holder.getView(R.id.tv_name)).setText(item.tradeName);
            ((TextView) holder.getView(R.id.tv_time)).setText(item.opTime);
            ((TextView) holder.getView(R.id.tv_amount)).setText(item.moneyYuan);
            TextView remarkView = (TextView) holder.getView(R.id.tv_best);
            // Hidden when payTypeDesc is empty, so a recycled row does not keep showing an earlier
            // description.
            remarkView.setVisibility(StringUtil.isEmpty(item.payTypeDesc) ? View.GONE : View.VISIBLE);
            remarkView.setText(item.payTypeDesc);
            return holder.getConvertView();
        }
    }
}
