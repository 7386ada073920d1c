/*
 * Adds pull-to-refresh from a SmartRefreshLayout to BaseLoadMoreFragment's paged list. A pull
 * calls onRefresh, which reloads page one through initLoadData. Each data, load-more and error
 * path closes the refresh animation before the parent handles it.
 */
package com.base.fragment;

import com.base.R;
import com.base.contract.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description:封装BaseListFragment
 */
public abstract class BaseListFragment<P extends IPresenter> extends BaseLoadMoreFragment<P> implements OnRefreshListener {

    protected SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void init() {
        mSwipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        super.init();
    }

    @Override
    public void refresh(List data, boolean isMore) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.finishRefresh(1000);
        super.refresh(data, isMore);
    }

    public void loadMore(List data, int page) {
        // Closes the refresh layout's own load-more state before passing the page on.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.finishLoadMore();
        super.loadMore(data, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initLoadData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.finishRefresh();
        super.onLoadMoreRequested();
    }

    @Override
    public void loadError() {
        // Unlike the parent, this does not pass the page counter to ViewUtil.loadError, so it is
        // left as is.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void initLoadData() {
        if (null != mSwipeRefreshLayout) {
            // Uses no delay, a 300 ms animation, a drag rate of 1.75 and animation only, so
            // onRefresh is not fired again and initLoadData does not loop.
            mSwipeRefreshLayout.autoRefresh(0, 300, 1.75f, true);
        }
        super.initLoadData();
    }

    @Override
    public void showError(int state) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        super.showError(state);
    }

    @Override
    public void showError(String msg, int state) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        super.showError(msg, state);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_refresh_recycler;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }
}
