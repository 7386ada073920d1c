/*
 * Wires a RecyclerView to a BaseLoadAdapter and forwards list refresh, load-more, empty and error
 * states to that adapter, so a screen can hand its list view contracts to this delegate. The
 * constructor sets the scroll listeners, layout manager and load-more listener once; after that
 * each call goes through the one stored adapter. Most methods return quietly when the adapter is
 * null, while refresh needs a non-null adapter.
 */
package com.base.delegate;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.adapter.BaseLoadAdapter;
import com.base.contract.BaseErrorView;
import com.base.contract.BaseRefreshLoadMoreView;
import com.base.util.InputMethodUtil;
import com.base.view.OnRecyclerPauseListen;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BaseLoadMoreDelegate<T> implements BaseRefreshLoadMoreView<T>, BaseErrorView {
    private final BaseLoadAdapter mBaseAdapter;

    public BaseLoadMoreDelegate(RecyclerView recyclerView, boolean isImgLoad,
                                RecyclerView.LayoutManager layoutManager, BaseLoadAdapter baseAdapter,
                                BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
        mBaseAdapter = baseAdapter;
        if (isImgLoad) {
            recyclerView.addOnScrollListener(new OnRecyclerPauseListen(true, true));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the soft keyboard is hidden as
                // soon as the user starts dragging the list.
                if (newState == 1) {
                    InputMethodUtil.hideSoftInputMethod(recyclerView);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // With a null adapter, binding and the load-more listener are skipped; the listener is set
        // only if load more is not already disabled at this point.
        if (baseAdapter != null) {
            baseAdapter.bindToRecyclerView(recyclerView);
            if (null != requestLoadMoreListener && !baseAdapter.isLoadMoreDisabled()) {
                baseAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
            }
        }
        // Tells RecyclerView that item changes do not change its own size, so it can skip
        // re-measuring itself on adapter updates.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void showError(int state) {
        if (mBaseAdapter == null) {
            return;
        }
        // The empty view is switched on and the list cleared through refresh(null, false) before a
        // layout is chosen; any state other than EMPTY or LOADING, including SERVICE_ERROR, shows
        // the error view.
        mBaseAdapter.isUseEmpty(true);
        mBaseAdapter.refresh(null, false);
        if (state == VIEW_STATE_EMPTY) {
            showEmpty();
        } else if (state == VIEW_STATE_LOADING) {
            mBaseAdapter.showLoading();
        } else {
            mBaseAdapter.showErrorView();
        }
    }

    @Override
    public void showError(String msg, int state) {
        if (mBaseAdapter == null) {
            return;
        }
        mBaseAdapter.isUseEmpty(true);
        mBaseAdapter.refresh(null, false);
        if (state == VIEW_STATE_EMPTY) {
            showEmpty();
        } else if (state == VIEW_STATE_LOADING) {
            mBaseAdapter.showLoading();
        } else {
            mBaseAdapter.showErrorView();
        }
    }

    @Override
    public void showEmpty() {
        if (mBaseAdapter != null) {
            mBaseAdapter.showEmptyView();
        }
    }

    @Override
    public void showEmpty(String msg, int drawRes) {
        if (mBaseAdapter != null) {
            mBaseAdapter.setEmptyView(msg, drawRes);
        }
    }

    @Override
    public void initLoadData() {

    }

    @Override
    public void hideErrorLayout() {
        // Hides the empty or error layout by turning off the adapter's empty view, leaving list
        // data as it is.
        if (mBaseAdapter != null) {
            mBaseAdapter.isUseEmpty(false);
        }
    }

    @Override
    public void refresh(List<T> list, boolean canLoadMore) {
        // Re-enables load more if an earlier step disabled it, then hands the list and the
        // canLoadMore flag to the adapter.
        if (mBaseAdapter.isLoadMoreDisabled()) {
            mBaseAdapter.setEnableLoadMore(true);
        }
        mBaseAdapter.refresh(list, canLoadMore);
    }

    @Override
    public void loadMore(List<T> list, int pageSize) {
        if (mBaseAdapter != null) {
            mBaseAdapter.loadMore(list, pageSize);
        }
    }

    @Override
    public void loadError() {

    }

}
