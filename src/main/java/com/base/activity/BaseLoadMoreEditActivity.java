/*
 * Paged-list base activity that works like the plain load-more activity but has its own state
 * area. That area holds an error/empty text with a top icon, a content block, an error block, a
 * refresh button and a check-network button. Error and empty calls go through setStateView, which
 * hides the list and shows the views for the given state, while refresh and load-more still go
 * through BaseLoadMoreDelegate. initLoadData is the way back: it shows the list again, hides the
 * state text and content block, resets the page to 1 and asks the subclass to load. Tapping the
 * text, the refresh button or the adapter's state view leads there.
 */
package com.base.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * <p>
 * 比baseLoadMoreActivity 多了错误布局
 */
public abstract class BaseLoadMoreEditActivity<P extends IPresenter> extends BaseLoadActivity<P> implements ListDataView, BaseQuickAdapter.RequestLoadMoreListener {
    private int mPage = 1;
    private BaseLoadAdapter mAdapter;

    private RecyclerView mRecycler;

    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;

    /**
     * State-area views, all looked up in init; their listeners and setStateView use them without
     * null checks, so the layout must contain every one of them.
     */
    private TextView mTvCheck;
    private TextView mTvError;
    private LinearLayout mLlViewContent;
    private RelativeLayout mRlError;
    private TextView mTvRefresh;

    @Override
    protected void init() {
        mTvError = findViewById(R.id.error_text);
        mLlViewContent = findViewById(R.id.ll_view_content);
        mRlError = findViewById(R.id.rl_error);
        mTvRefresh = findViewById(R.id.tv_refresh);
        mTvCheck = findViewById(R.id.tv_check);
        mTvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadData();
            }
        });
        mTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadData();
            }
        });
        mTvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system network operator settings screen; this button leaves the
                // current page state unchanged.
                Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = getRecyclerView();
        // On the first init mRecycler is still null, so unless getRecyclerView is overridden the
        // list comes from R.id.recycler in the content view.
        if (recyclerView == null) mRecycler = getContentView().findViewById(R.id.recycler);
        else mRecycler = recyclerView;
        mAdapter = getAdapter();
        if (mAdapter != null)
            mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
                @Override
                public void onClick(int code) {
                    initLoadData();
                }
            });
        // Built after the recycler and adapter are resolved; refresh, loadMore and hideErrorLayout
        // still go through it.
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
        // Reverses setStateView: the list is shown and the state text and content block are
        // hidden, while mRlError, mTvRefresh and mTvCheck keep whatever visibility they had.
        mRecycler.setVisibility(View.VISIBLE);
        mTvError.setVisibility(View.GONE);
        mLlViewContent.setVisibility(View.GONE);
        mPage = 1;
        if (mPresenter != null) onLoad(mPage);
    }

    public void hideErrorLayout() {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.hideErrorLayout();
    }

    @Override
    public void showEmpty(String msg, int drawRes) {
        if (mBaseLoadMoreDelegate != null) {
            // Shown with state 1, and drawRes is used as the drawable id; -1 gives the no-data
            // icon.
            setStateView(msg, drawRes, VIEW_STATE_ERROR);
        }
    }

    protected boolean isGlidePauseListen() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, for example 2 to 3 followed by onLoad(3).
        mPage++;
        if (mPresenter != null) onLoad(mPage);
    }

    protected abstract void onLoad(int page);

    @Override
    public void showError(int resultCode) {
        // Every result code gives the same load-error text and error icon in the error state,
        // which also shows the check-network button.
        if (mBaseLoadMoreDelegate != null)
            setStateView(ViewUtil.getResources().getString(R.string.ui_load_error),
                    R.mipmap.ui_ic_error, VIEW_STATE_ERROR);

    }

    @Override
    public void showError(String msg, int resultCode) {
        // resultCode is used as the state. Only the error, empty and 3 values match a case in
        // setStateView. Any other code hides the list, leaves the state views as they were, and
        // sets the text with no icon.
        if (mBaseLoadMoreDelegate != null)
            setStateView(msg, R.mipmap.ui_ic_no_data, resultCode);
    }

    @Override
    public void loadError() {
        // The page becomes whatever ViewUtil.loadError returns for the adapter and the current
        // page.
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
        if (mAdapter != null) mAdapter.onDestroy();
        mAdapter = null;
        mRecycler = null;
        mBaseLoadMoreDelegate = null;
    }

    @Override
    public void showEmpty() {
        // Empty state with the no-data text and icon: refresh is shown, while the error block and
        // check button are hidden.
        if (mBaseLoadMoreDelegate != null)
            setStateView(ViewUtil.getResources().getString(R.string.ui_no_data_found), R.mipmap.ui_ic_no_data, VIEW_STATE_EMPTY);
    }

    /**
     * Switches the screen from the list to the state area, always hiding the list first. In the
     * error state all five views are shown; in the empty state mRlError and mTvCheck are hidden;
     * in state 3 all five are hidden and the icon stays null. For error and empty, an id of -1
     * selects the no-data icon, so showEmpty(msg, -1) shows msg over ui_ic_no_data; any other id
     * is loaded as given.
     */
    private void setStateView(String msg, int id, int state) {
        mRecycler.setVisibility(View.GONE);

        Drawable draw = null;
        switch (state) {
            case VIEW_STATE_ERROR:
                mTvError.setVisibility(View.VISIBLE);
                mLlViewContent.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.VISIBLE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.VISIBLE);

                draw = ViewUtil.getDrawable(id == -1 ? R.mipmap.ui_ic_no_data : id);
                break;
            case VIEW_STATE_EMPTY:
                mTvError.setVisibility(View.VISIBLE);
                mLlViewContent.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.GONE);

                draw = ViewUtil.getDrawable(id == -1 ? R.mipmap.ui_ic_no_data : id);
                break;
            case 3:
                mTvError.setVisibility(View.GONE);
                mLlViewContent.setVisibility(View.GONE);
                mRlError.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.GONE);
                mTvCheck.setVisibility(View.GONE);
                break;
        }
        // The text and icon are set for every state, including 3 and unmatched values, where the
        // icon is cleared.
        mTvError.setText(msg);
        mTvError.setCompoundDrawables(null, draw, null, null);
    }
}
