/*
 * Same pull-to-refresh layer as BaseListActivity, over BaseLoadMoreEditActivity, with two
 * differences. A refresh is finished only when the layout reports the Refreshing state.
 * Pull-to-refresh is switched off while a load-more interrupts a refresh and switched back on when
 * the page arrives.
 */
package com.base.activity;

import com.base.R;
import com.base.contract.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Description 带下拉刷新以及分页的列表Activity (默认实现 onRefresh(一般为设置页码以及调用该页的初始化方法))
 */
public abstract class BaseListEditActivity<P extends IPresenter> extends BaseLoadMoreEditActivity<P> implements OnRefreshListener {

    protected SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_refresh_recycler;
    }

    @Override
    protected void init() {
        mSwipeRefreshLayout = (SmartRefreshLayout) getContentView().findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        super.init();
    }

    @Override
    public void refresh(List datas, boolean more) {
        // Checking the state first means finishRefresh is skipped when no refresh is running, as
        // when the result comes from a load-more.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
        }
        super.refresh(datas, more);
    }

    @Override
    public void loadMore(List datas, int page) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
        }
        // Re-enables pull-to-refresh after each load-more page, undoing the disable set by
        // onLoadMoreRequested or loadError.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        super.loadMore(datas, page);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A user pull reloads through initLoadData, which also plays the refresh animation.
        initLoadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Starting to load more while a refresh is running stops that refresh and disables
        // pull-to-refresh until the load-more result arrives in loadMore.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
            mSwipeRefreshLayout.setEnabled(false);
        }

        super.onLoadMoreRequested();
    }

    @Override
    public void loadError() {
        // Errors disable pull-to-refresh without calling super; the next loadMore page turns it
        // back on.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void initLoadData() {
        if (mSwipeRefreshLayout != null) {
            // Only the refresh animation is shown, so onRefresh is not called back and
            // initLoadData runs once.
            mSwipeRefreshLayout.autoRefreshAnimationOnly();
        }
        super.initLoadData();
    }

    @Override
    public void showError(int state) {
        // Error paths end a running refresh before the parent shows the error state.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
        }
        super.showError(state);
    }

    @Override
    public void showError(String errorInfo, int state) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getState() == RefreshState.Refreshing) {
            mSwipeRefreshLayout.finishRefresh();
        }
        // As in BaseListActivity, both the message and the state are passed up.
        super.showError(errorInfo, state);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so late callbacks during teardown fall through the null
        // checks.
        mSwipeRefreshLayout = null;
        super.onDestroy();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }
}
