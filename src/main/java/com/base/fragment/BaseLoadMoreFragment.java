/*
 * Paged RecyclerView fragment that hands list display and the error and empty views to a
 * BaseLoadMoreDelegate. init picks the recycler and adapter, builds the delegate and then calls
 * initData. mPage is the page to load: initLoadData resets it to 1, onLoadMoreRequested increments
 * it, and loadError replaces it with the result of ViewUtil.loadError. The abstract onLoad runs
 * only when a presenter exists.
 */
package com.base.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.R;
import com.base.adapter.BaseLoadAdapter;
import com.base.contract.IPresenter;
import com.base.contract.ListDataView;
import com.base.delegate.BaseLoadMoreDelegate;
import com.base.util.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Description:封装的baseFragment,适用RecyclerView
 *
 */
public abstract class BaseLoadMoreFragment<P extends IPresenter> extends BaseLoadFragment<P> implements ListDataView, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView mRecycler;
    private int mPage = 1;
    private BaseLoadAdapter mAdapter;
    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;

    @Override
    protected void init() {
        RecyclerView recycler = getRecyclerView();
        // getRecyclerView returns mRecycler, which is null on the first init, so R.id.recycler is
        // used unless a subclass overrides getRecyclerView.
        if (recycler == null) {
            mRecycler = (RecyclerView) findViewById(R.id.recycler);
        } else {
            mRecycler = recycler;
        }

        mAdapter = getAdapter();
        if (mAdapter != null) {
            // A click on the adapter's state view reloads from page one, whatever the state.
            mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
                @Override
                public void onClick(int state) {
                    initLoadData();
                }
            });
        }

        // Created before initData, so subclass setup there can rely on the delegate.
        mBaseLoadMoreDelegate = new BaseLoadMoreDelegate(mRecycler, isGlidePauseListenr(), getLayoutManager(), mAdapter, this);
        initData();
    }

    protected abstract void initData();

    protected boolean isGlidePauseListenr() {
        return true;
    }

    @Override
    public void refresh(List data, boolean isMore) {
        mBaseLoadMoreDelegate.refresh(data, isMore);
    }

    public void loadMore(List data, int page) {
        mBaseLoadMoreDelegate.loadMore(data, page);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }


    @Override
    public void initLoadData() {
        mPage = 1;
        if (mPresenter != null) onLoad(mPage);
    }

    @Override
    public void hideErrorLayout() {
        mBaseLoadMoreDelegate.hideErrorLayout();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page 1 becomes 2 before onLoad runs, and the counter advances even when there is no
        // presenter.
        mPage++;
        if (mPresenter != null) onLoad(mPage);
    }

    @Override
    public void showError(int state) {
        mBaseLoadMoreDelegate.showError(state);
    }

    @Override
    public void showError(String msg, int state) {
        if (mBaseLoadMoreDelegate == null) {
            return;
        }
        mBaseLoadMoreDelegate.showError(msg, state);
    }

    @Override
    public void showEmpty() {
        // Skips calls that arrive before init has built the delegate.
        if (mBaseLoadMoreDelegate == null) {
            return;
        }
        mBaseLoadMoreDelegate.showEmpty();
    }

    @Override
    public void showEmpty(String msg, int imgRes) {
        if (mBaseLoadMoreDelegate == null) {
            return;
        }
        mBaseLoadMoreDelegate.showEmpty(msg, imgRes);
    }

    @Override
    public void loadError() {
        // Passes the adapter and current page to ViewUtil.loadError and stores its result as the
        // new page.
        mPage = ViewUtil.loadError(mAdapter, mPage);
    }


    protected abstract void onLoad(int page);

    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public abstract BaseLoadAdapter getAdapter();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_load_more_recycler;
    }

    /**
     * Returns the page counter as the methods above maintain it.
     */
    public int getPage() {
        return mPage;
    }
}
