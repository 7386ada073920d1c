/*
 * Adds paged list loading to BaseLoadDialog through a RecyclerView, a BaseLoadAdapter and a
 * BaseLoadMoreDelegate. init() first sets up the presenter, then resolves the RecyclerView, builds
 * the delegate and calls initData(). The current page is kept in mPage: initLoadData resets it to
 * 1, a load-more request increments it, and loadError takes the page returned by ViewUtil. Both
 * initLoadData and load-more call onLoad(page) only when a presenter exists. List results and
 * error or empty states are passed to the delegate.
 */
package com.base.dialog;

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

public abstract class BaseLoadMoreDialog<P extends IPresenter> extends BaseLoadDialog<P> implements
        ListDataView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number for the next onLoad call; pages start at 1.
     */
    private int mPage = 1;
    private BaseLoadAdapter mAdapter;
    private RecyclerView mRecycler;
    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;

    @Override
    protected void init() {
        // super.init() must come first so mPresenter exists before initData() runs and before
        // onLoad checks it.
        super.init();
        // By default getRecyclerView() returns mRecycler, which is still null on the first init,
        // so the list is looked up as R.id.recycler in the content view.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            mRecycler = findViewById(R.id.recycler);
        } else {
            mRecycler = recyclerView;
        }
        mAdapter = getAdapter();
        if (mAdapter != null) {
            // Tapping the adapter's state view retries from page 1.
            mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
                @Override
                public void onClick(int type) {
                    initLoadData();
                }
            });
        }

        // The adapter is passed as returned by getAdapter(), without a null check.
        mBaseLoadMoreDelegate = new BaseLoadMoreDelegate<>(mRecycler,
                isGlidePauseListen(), getlayoutManager(), mAdapter, this);
        initData();
    }

    @Override
    public void refresh(List list, boolean flag) {
        mBaseLoadMoreDelegate.refresh(list, flag);
    }

    @Override
    public void loadMore(List list, int page) {
        mBaseLoadMoreDelegate.loadMore(list, page);
    }

    protected RecyclerView.LayoutManager getlayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public void initLoadData() {
        mPage = 1;
        if (mPresenter != null) {
            onLoad(mPage);
        }
    }

    @Override
    public void hideErrorLayout() {
        mBaseLoadMoreDelegate.hideErrorLayout();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances even when there is no presenter; for example, page 1 becomes 2 with no
        // request made.
        ++mPage;
        if (mPresenter != null) {
            onLoad(mPage);
        }
    }

    @Override
    public void showError(int type) {
        mBaseLoadMoreDelegate.showError(type);
    }

    @Override
    public void showError(String msg, int type) {
        mBaseLoadMoreDelegate.showError(msg, type);
    }

    @Override
    public void showEmpty() {
        // This null check lets showEmpty run before init() has built the delegate; refresh,
        // loadMore and showError have no such check and need init() to have run.
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.showEmpty();
        }
    }

    @Override
    public void showEmpty(String empty, int resId) {
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.showEmpty(empty, resId);
        }
    }

    @Override
    public void loadError() {
        // The page is replaced by whatever ViewUtil.loadError returns for the adapter and the
        // current page.
        mPage = ViewUtil.loadError(mAdapter, mPage);
    }

    public abstract BaseLoadAdapter getAdapter();

    protected abstract void onLoad(int page);


    protected abstract void initData();

    /**
     * 是否监听 图片加载
     *
     * @return boolean
     */
    protected boolean isGlidePauseListen() {
        return true;
    }

    //虚拟出来，方便 替换其他控件
    protected RecyclerView getRecyclerView() {
        // Override this to supply a different list widget; the default returns the current field.
        return mRecycler;
    }
}
