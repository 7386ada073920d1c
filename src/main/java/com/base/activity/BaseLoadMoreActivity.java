/*
 * Base activity for paged lists. It finds or accepts a RecyclerView and takes the subclass's
 * BaseLoadAdapter. It hands both, with a layout manager and this activity, to a
 * BaseLoadMoreDelegate that carries out refresh, load-more, empty and error display. Paging state
 * is the single mPage counter: initLoadData resets it to 1 and onLoadMoreRequested increments it,
 * and each then calls the subclass's onLoad with the new page. Until init has run, and after
 * onDestroy, the delegate is null and the view methods do nothing.
 */
package com.base.activity;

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
 * 有分页加载的页面
 */
public abstract class BaseLoadMoreActivity<P extends IPresenter> extends BaseLoadActivity<P> implements ListDataView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number of the most recent request, starting at 1; loadError replaces it with
     * ViewUtil.loadError's result when a page fails.
     */
    private int mPage = 1;
    private BaseLoadAdapter mAdapter;

    private RecyclerView mRecycler;

    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;

    @Override
    protected void init() {
        // On the first init mRecycler is still null, so the default getRecyclerView returns null
        // and the list is looked up as R.id.recycler in the content view; overriding
        // getRecyclerView supplies a different list.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null)
            mRecycler = getContentView().findViewById(R.id.recycler);
        else mRecycler = recyclerView;
        mAdapter = getAdapter();
        if (mAdapter != null)
            mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
                @Override
                public void onClick(int code) {
                    initLoadData();
                }
            });
        // Created after the recycler and adapter are resolved because it receives both, and the
        // adapter may be null here; getLayoutManager is called at this point, so an override must
        // work before initData runs.
        mBaseLoadMoreDelegate = new BaseLoadMoreDelegate(mRecycler, isGlidePauseListen(), getLayoutManager(), mAdapter, this);
        initData();
    }

    protected abstract void initData();

    public abstract BaseLoadAdapter getAdapter();

    @Override
    public void refresh(List newData, boolean emptyView) {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.refresh(newData, emptyView);
    }

    @Override
    public void loadMore(List newData, int page) {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.loadMore(newData, page);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContentView().getContext());
    }

    /**
     * 加载初始化数据,如果需要重新调用加载数据可以重写这个方法
     */
    public void initLoadData() {
        mPage = 1;
        // Without a presenter the page is still reset to 1, but onLoad is not called.
        if (mPresenter != null) onLoad(mPage);
    }

    public void hideErrorLayout() {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.hideErrorLayout();
    }

    @Override
    public void showEmpty(String msg, int drawRes) {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.showEmpty(msg, drawRes);
    }

    protected boolean isGlidePauseListen() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves forward before the request: page 1 becomes 2 and onLoad(2) is called,
        // so a failed page must be reported through loadError to adjust it.
        mPage++;
        if (mPresenter != null) onLoad(mPage);
    }

    protected abstract void onLoad(int page);

    @Override
    public void showError(int resultCode) {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.showError(resultCode);
    }

    @Override
    public void showError(String msg, int resultCode) {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.showError(msg, resultCode);
    }

    @Override
    public void loadError() {
        mPage = ViewUtil.loadError(mAdapter, mPage);
    }

    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_normal_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Adapter cleanup runs after super.onDestroy; the references are then dropped so later
        // callbacks fall into the null checks.
        if (mAdapter != null) mAdapter.onDestroy();
        mAdapter = null;
        mRecycler = null;
        mBaseLoadMoreDelegate = null;
    }

    @Override
    public void showEmpty() {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.showEmpty();
    }

    public int getPage() {
        return mPage;
    }
}
