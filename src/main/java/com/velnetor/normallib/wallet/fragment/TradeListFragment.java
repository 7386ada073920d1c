/*
 * Shows one paged list of wallet trades for the type passed to newInstance. onCreateView reads the
 * arguments, attaches TradeAdapter, registers this fragment as scroll listener and requests the
 * first page through WalletHttpManager.getTradeList. The callback it passes, TradeListCallback, is
 * handed this fragment. The package-visible fields tradeItems, loadMoreFooter, pageIndex,
 * pageCount and isLoading are the state that callback shares. tradeItems mixes TradeItemDetail
 * rows with a LoadMoreFooter, and onScroll asks for another page once the last row comes into
 * view.
 */
package com.velnetor.normallib.wallet.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.LoadMoreFooter;
import com.velnetor.normallib.wallet.http.model.TradeItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包交易记录：type 0 全部，1 收入，2 支出；滑到底加载下一页
 */
public class TradeListFragment extends Fragment implements AbsListView.OnScrollListener {

    Activity activity;
    LoadMoreFooter loadMoreFooter;
    /**
     * Rows for the adapter; any entry that is not a TradeItemDetail is drawn as a LoadMoreFooter.
     */
    List<Object> tradeItems = new ArrayList<>();
    /**
     * Page number sent by the next request; it starts at 1 and refresh puts it back to 1, and
     * nothing in this class increments it.
     */
    int pageIndex = 1;
    /**
     * Total pages, starting at 0 and not set anywhere in this class; onScroll loads only while
     * pageIndex <= pageCount, so with pageCount 0 no further page is requested.
     */
    int pageCount;
    ViewFlipper viewFlipper;
    BaseAdapter adapter;
    /**
     * Set to true by loadDataByIndex and not cleared anywhere in this class; while it is true
     * onScroll starts no other request.
     */
    boolean isLoading;
    private int type;
    private String userId;
    private String thirdToken;

    /**
     * The arguments go into a Bundle so they survive the fragment being recreated; onCreateView
     * reads them back under the same keys.
     */
    public static TradeListFragment newInstance(int type, String userId, String thirdToken) {
        TradeListFragment fragment = new TradeListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("userId", userId);
        args.putString("thirdToken", thirdToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.jrmf_w_fragment_trade_list, container, false);
        Bundle args = getArguments();
        type = args.getInt("type");
        userId = args.getString("userId");
        thirdToken = args.getString("thirdToken");
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        adapter = new TradeAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        loadDataByIndex();
        return rootView;
    }

    /** 重新从第一页加载 */
    public void refresh() {
        tradeItems.clear();
        // With no footer the onScroll condition fails, so no next-page load can start until a
        // footer is added again.
        loadMoreFooter = null;
        pageIndex = 1;
        // Empties the visible list at once; adapter is created in onCreateView, so refresh must
        // only be called after the view exists.
        adapter.notifyDataSetChanged();
        loadDataByIndex();
    }

    void loadDataByIndex() {
        isLoading = true;
        // The callback is handed this fragment, so it reaches the same list and paging fields that
        // onScroll reads.
        WalletHttpManager.getTradeList(activity, userId, thirdToken, type, pageIndex, new TradeListCallback(this));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads only when the last row is in range (first + visible == total, e.g. 0 + 10 == 10),
        // no request is in flight, a footer says there is more, and pageIndex has not passed
        // pageCount; with pageIndex 4 and pageCount 3 nothing loads.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && !isLoading
                && loadMoreFooter != null && loadMoreFooter.hasMore && pageIndex <= pageCount) {
            // Switches the footer to its spinner state before the request so the bottom row shows
            // that a page is loading.
            loadMoreFooter.isLoading = true;
            adapter.notifyDataSetChanged();
            loadDataByIndex();
        }
    }

    private class TradeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tradeItems.size();
        }

        @Override
        public Object getItem(int position) {
            return tradeItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep ListView from handing a recycled trade row to the footer or the
            // reverse; getItemViewType gives 1 for the footer and 0 for everything else.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return tradeItems.get(position) instanceof LoadMoreFooter ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = tradeItems.get(position);
            if (item instanceof TradeItemDetail) {
                TradeItemDetail detail = (TradeItemDetail) item;
                ViewHolder holder = ViewHolder.get(activity, convertView, parent, R.layout.jrmf_rp_item_rp_record, position);
                ((TextView) holder.getView(R.id.tv_name)).setText(detail.tradeName);
                ((TextView) holder.getView(R.id.tv_time)).setText(detail.opTime);
                ((TextView) holder.getView(R.id.tv_amount)).setText(detail.moneyYuan);
                ((TextView) holder.getView(R.id.tv_best)).setText(detail.payTypeDesc);
                return holder.getConvertView();
            }
            // Every item that is not a TradeItemDetail reaches this cast; any other type would
            // throw ClassCastException.
            LoadMoreFooter footer = (LoadMoreFooter) item;
            ViewHolder holder = ViewHolder.get(activity, convertView, parent, R.layout.jrmf_w_item_list_buttom, position);
            ImageView progress = (ImageView) holder.getView(R.id.imageview_progress_spinner);
            TextView titleView = (TextView) holder.getView(R.id.tv_title);
            // While loading, the spinner's AnimationDrawable is started; otherwise the spinner is
            // hidden and the title is blank when more pages exist, or the end-of-list text when
            // not.
            if (footer.isLoading) {
                progress.setVisibility(View.VISIBLE);
                ((AnimationDrawable) progress.getDrawable()).start();
                titleView.setText(getString(R.string.jrmf_w_loading));
            } else {
                progress.setVisibility(View.GONE);
                titleView.setText(footer.hasMore ? "" : getString(R.string.jrmf_w_to_buttom));
            }
            return holder.getConvertView();
        }
    }
}
