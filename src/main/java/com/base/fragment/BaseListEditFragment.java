/*
 * Adds pull-to-refresh from a SmartRefreshLayout to BaseLoadMoreEditFragment's paged list. A pull
 * calls onRefresh, which reloads page one through initLoadData. The data and error paths close the
 * refresh animation only if it is still running. Pull-to-refresh is disabled while a load-more is
 * in progress, and loadMore or loadError turns it back on.
 */
package com.base.fragment;

import com.base.R;
import com.base.contract.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description:带下拉刷新的BaseLoadMoreEditFragment
 */
public abstract class BaseListEditFragment<P extends IPresenter> extends BaseLoadMoreEditFragment<P> implements OnRefreshListener {

    protected SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void init() {
        // The layout must contain R.id.refresh_layout. The listener is set before super.init,
        // which calls initData and may start a load.
        mSwipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        super.init();
    }

    @Override
    public void refresh(List data, boolean isMore) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
        }
        super.refresh(data, isMore);
    }

    public void loadMore(List data, int page) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setEnabled(true);
        super.loadMore(data, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initLoadData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
            // Disabling pull while paging means a pull cannot start a page-one reload while the
            // next page is loading.
            mSwipeRefreshLayout.setEnabled(false);
        }
        super.onLoadMoreRequested();
    }

    @Override
    public void loadError() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
        }
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void initLoadData() {
        if (null != mSwipeRefreshLayout) {
            // Plays only the refresh animation without calling onRefresh again, which would loop
            // back into initLoadData.
            mSwipeRefreshLayout.autoRefreshAnimationOnly();
        }
        super.initLoadData();
    }

    @Override
    public void showError(int state) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
        }
        super.showError(state);
    }

    @Override
    public void showError(String msg, int state) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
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
