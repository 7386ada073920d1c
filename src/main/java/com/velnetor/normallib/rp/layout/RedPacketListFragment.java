/*
 * A paged list of the user's red packets: argument index 0 loads received records, and any other
 * value loads sent ones, with userId and thirdToken passed on each request. onCreateView requests
 * page 1. Each successful response appends its rows to items, updates the summary line and
 * maxPage, and advances page. onScroll asks for the next page once the last row is visible, and
 * isLoading keeps scroll events from issuing overlapping requests.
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
import com.velnetor.normallib.rp.http.model.EnvelopeListModel;
import com.velnetor.normallib.rp.http.model.RecordListModel;
import com.velnetor.normallib.rp.http.model.RpInfoModel;
import com.velnetor.normallib.rp.http.model.SendRpItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包列表：index 0 收到的，1 发出的；滑到底加载下一页
 */
public class RedPacketListFragment extends Fragment implements AbsListView.OnScrollListener {

    /**
     * Number of rows requested per call; the server's maxPage decides when paging stops.
     */
    private static final int PAGE_SIZE = 10;

    int height;
    View rootView;
    private int index;
    private String thirdToken;
    private String userId;
    private TextView summaryView;
    private TextView emptyView;
    /**
     * Holds one kind of row per fragment, received or sent, because index comes from the fixed
     * arguments; the adapter branches on each row's class.
     */
    private final List<Object> items = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * The next page to request, starting at 1. It advances only on success, so a failed page is
     * asked for again on the next scroll to the bottom.
     */
    private int page = 1;
    private int maxPage = 1;
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jrmf_rp_fragment_rp_list, container, false);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHeightListener(this));
        Bundle args = getArguments();
        // Without arguments, index stays 0, so received records load, and the user id and token
        // stay null.
        if (args != null) {
            index = args.getInt("index");
            thirdToken = args.getString("thirdToken");
            userId = args.getString("userId");
        }
        summaryView = (TextView) rootView.findViewById(R.id.tv_summary);
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty);
        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        adapter = new RecordAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        loadPage();
        return rootView;
    }

    private void loadPage() {
        isLoading = true;
        if (index == 0) {
            RpHttpManager.getRecordList(getActivity(), userId, thirdToken, page, PAGE_SIZE, new OkHttpModelCallBack<RecordListModel>() {
                @Override
                public void onSuccess(RecordListModel model) {
                    // The response can arrive after the fragment is detached; returning here
                    // avoids touching views or resources on a detached fragment.
                    if (!isAdded()) {
                        return;
                    }
                    if (model.isSuccess()) {
                        summaryView.setText("共收到" + model.receiveCount + "个红包，共计" + model.receiveMoney
                                + "元，手气最佳" + model.receiceLuckCount + "次");
                        showPage(model.receiveHistoryList, model.maxPage);
                    } else {
                        // A response flagged as failed shows respmsg, or the network error text
                        // when respmsg is empty.
                        failed(model.respmsg);
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    failed(null);
                }
            });
        } else {
            RpHttpManager.getEnvelopeList(getActivity(), userId, thirdToken, page, PAGE_SIZE, new OkHttpModelCallBack<EnvelopeListModel>() {
                @Override
                public void onSuccess(EnvelopeListModel model) {
                    if (!isAdded()) {
                        return;
                    }
                    if (model.isSuccess()) {
                        summaryView.setText("共发出" + model.sendCount + "个红包，共计" + model.sendMoney + "元");
                        showPage(model.sendHistoryList, model.maxPage);
                    } else {
                        failed(model.respmsg);
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    failed(null);
                }
            });
        }
    }

    /**
     * A null list adds nothing but still counts as a loaded page. With maxPage 3, after the third
     * success page becomes 4 and onScroll stops asking.
     */
    private void showPage(List<?> list, int pages) {
        if (list != null) {
            items.addAll(list);
        }
        maxPage = pages;
        page++;
        isLoading = false;
        // The empty view reflects all rows loaded so far, not just this page.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void failed(String msg) {
        isLoading = false;
        if (isAdded()) {
            ToastUtil.showToast(getActivity(), StringUtil.isEmpty(msg) ? getString(R.string.network_error) : msg);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 0 means an empty first page never triggers more loads. The equality
        // holds when the last row is on screen, and page <= maxPage stops paging after the final
        // page.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && !isLoading && page <= maxPage) {
            loadPage();
        }
    }

    private class RecordAdapter extends BaseListAdapter<Object> {

        RecordAdapter(Context context, List<Object> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.jrmf_rp_item_rp_record, position);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            TextView timeView = (TextView) holder.getView(R.id.tv_time);
            TextView amountView = (TextView) holder.getView(R.id.tv_amount);
            TextView bestView = (TextView) holder.getView(R.id.tv_best);
            Object item = getItem(position);
            // Received rows show nickname, time, amount and the best-luck tag; any other object is
            // cast to SendRpItemModel.
            if (item instanceof RpInfoModel.RpItemModel) {
                RpInfoModel.RpItemModel model = (RpInfoModel.RpItemModel) item;
                nameView.setText(model.nickname);
                timeView.setText(model.activateTime);
                amountView.setText(model.moneyYuan + "元");
                bestView.setVisibility(model.isBLuck == 1 ? View.VISIBLE : View.GONE);
            } else {
                SendRpItemModel model = (SendRpItemModel) item;
                // Sent rows reuse tv_best for progress: receiveNum 3 and num 5 show "已领取 3/5", or
                // "已领完 3/5" when isEffect is 1.
                nameView.setText(model.type == 1 ? "拼手气红包" : "普通红包");
                timeView.setText(model.payTime);
                amountView.setText(model.moneyYuan + "元");
                bestView.setVisibility(View.VISIBLE);
                bestView.setText(model.isEffect == 1 ? "已领完 " + model.receiveNum + "/" + model.num
                        : "已领取 " + model.receiveNum + "/" + model.num);
            }
            return holder.getConvertView();
        }
    }
}
