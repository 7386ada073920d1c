/*
 * Adds pull-to-refresh on top of the paged list from BaseLoadMoreActivity, using the
 * refresh_layout view of a fixed layout. A user pull calls initLoadData, which plays the refresh
 * animation and then delegates the load. Each result, error or load-more request ends the running
 * refresh before being passed to the parent.
 */
package com.base.activity;

import com.base.R;
import com.base.contract.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Description 带下拉刷新以及分页的列表Activity (默认实现 onRefresh(一般为设置页码以及调用该页的初始化方法))
 */
public abstract class BaseListActivity<P extends IPresenter> extends BaseLoadMoreActivity<P> implements OnRefreshListener {

    protected SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_refresh_recycler;
    }

    @Override
    protected void init() {
        // The refresh layout is looked up and wired before super.init runs, so it is in place for
        // whatever the parent's init does.
        mSwipeRefreshLayout = (SmartRefreshLayout) getContentView().findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        super.init();
    }

    @Override
    public void refresh(List datas, boolean more) {
        finishRefresh();
        super.refresh(datas, more);
    }

    @Override
    public void loadMore(List datas, int page) {
        finishRefresh();
        super.loadMore(datas, page);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initLoadData();
    }

    @Override
    public void onLoadMoreRequested() {
        finishRefresh();
        super.onLoadMoreRequested();
    }


    @Override
    public void loadError() {
        // A load error disables pull-to-refresh without calling super; nothing in this class turns
        // refresh back on.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void initLoadData() {
        if (mSwipeRefreshLayout != null) {
            // Zero delay, a 300 ms animation at drag rate 1.75, and animationOnly set to true, so
            // the layout shows the refresh without calling onRefresh again.
            mSwipeRefreshLayout.autoRefresh(0, 300, 1.75F, true);
        }
        super.initLoadData();
    }

    @Override
    public void showError(int state) {
        finishRefresh();
        super.showError(state);
    }

    @Override
    public void showError(String errorInfo, int state) {
        finishRefresh();
        // Both the error text and the state are passed up.
        super.showError(errorInfo, state);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so callbacks that arrive during teardown fall through the
        // null checks.
        mSwipeRefreshLayout = null;
        super.onDestroy();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    private void finishRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }

    }
}
