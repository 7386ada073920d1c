/*
 * Paged RecyclerView fragment that drives the error and empty views in its own layout rather than
 * through the delegate. init finds those views, wires their clicks to reload, picks the recycler
 * and adapter, builds a BaseLoadMoreDelegate and then calls initData. mPage is the page to load:
 * initLoadData resets it to 1, onLoadMoreRequested increments it, and loadError replaces it. The
 * abstract onLoad runs only when a presenter exists.
 */
package com.base.fragment;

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
 * Description:封装的baseFragment,适用RecyclerView
 *
 */
public abstract class BaseLoadMoreEditFragment<P extends IPresenter> extends BaseLoadFragment<P> implements ListDataView, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView mRecycler;
    private int mPage = 1;
    private BaseLoadAdapter mAdapter;
    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;
    private LinearLayout mLlViewContent;
    private TextView mTvError;
    private RelativeLayout mRlError;

    private TextView mTvRefresh;
    private TextView mTvCheck;

    @Override
    protected void init() {
        // The layout must contain all five views, because each is used without a null check here
        // and in setStateView.
        mTvError = (TextView) findViewById(R.id.error_text);
        mLlViewContent = (LinearLayout) findViewById(R.id.ll_view_content);
        mRlError = (RelativeLayout) findViewById(R.id.rl_error);
        mTvRefresh = (TextView) findViewById(R.id.tv_refresh);
        mTvCheck = (TextView) findViewById(R.id.tv_check);

        mTvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoadData();
            }
        });

        mTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoadData();
            }
        });

        mTvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the system mobile network operator settings screen from this fragment.
                Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                startActivity(intent);
            }
        });
        // On the first init mRecycler is still null, so the default getRecyclerView yields null
        // and R.id.recycler is used. Subclasses can override getRecyclerView to supply another
        // list.
        RecyclerView recycler = getRecyclerView();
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

        // Built after the recycler and adapter are set and before initData, so subclass setup in
        // initData finds the delegate ready. This fragment is passed in as well.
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
        // Shows the list again and hides the state views before reloading, which undoes
        // setStateView.
        mRecycler.setVisibility(View.VISIBLE);
        mTvError.setVisibility(View.GONE);
        mLlViewContent.setVisibility(View.GONE);
        mPage = 1;
        // With no presenter the page is still reset, but nothing is requested.
        if (mPresenter != null) onLoad(mPage);
    }

    @Override
    public void hideErrorLayout() {
        mBaseLoadMoreDelegate.hideErrorLayout();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter goes up before onLoad, so after page 1 the next request asks for page 2. It
        // advances even when there is no presenter.
        mPage++;
        if (mPresenter != null) onLoad(mPage);
    }

    @Override
    public void showError(int state) {
        // state is ignored: the generic load-error text is always shown, with state 1 for error.
        setStateView(ViewUtil.getResources().getString(R.string.ui_load_error), R.mipmap.ui_ic_error, VIEW_STATE_ERROR);
    }

    @Override
    public void showError(String msg, int state) {
        // Only states 1, 2 or 3 select a layout; other values just
        // hide the list and set the text.
        setStateView(msg, R.mipmap.ui_ic_error, state);
    }

    @Override
    public void showEmpty() {
        // Returns when called before init has built the delegate, because setStateView needs the
        // views that init finds.
        if (mBaseLoadMoreDelegate == null) {
            return;
        }
        setStateView(ViewUtil.getResources().getString(R.string.ui_no_data_found), R.mipmap.ui_ic_no_data, VIEW_STATE_EMPTY);
    }

    @Override
    public void showEmpty(String msg, int imgRes) {
        if (mBaseLoadMoreDelegate == null) {
            return;
        }
        setStateView(msg, imgRes, VIEW_STATE_EMPTY);
    }

    private void setStateView(String msg, int imgRes, int state) {
        // The list is always hidden first; the switch only decides which state views are shown.
        mRecycler.setVisibility(View.GONE);
        Drawable drawable = null;
        switch (state) {
            case VIEW_STATE_ERROR:
                mTvError.setVisibility(View.VISIBLE);
                mLlViewContent.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.VISIBLE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.VISIBLE);
                // An imgRes of -1 means no icon was given and selects the default error icon. The
                // empty case does the same with its own default.
                imgRes = imgRes == -1 ? R.mipmap.ui_ic_error : imgRes;
                drawable = ViewUtil.getDrawable(imgRes);
                break;
            case VIEW_STATE_EMPTY:
                mTvError.setVisibility(View.VISIBLE);
                mLlViewContent.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.GONE);
                imgRes = imgRes == -1 ? R.mipmap.ui_ic_no_data : imgRes;
                drawable = ViewUtil.getDrawable(imgRes);
                break;
            // Hides every state view as well, so the list and all state views are hidden, though
            // the text is still set below.
            case 3:
                mTvError.setVisibility(View.GONE);
                mLlViewContent.setVisibility(View.GONE);
                mRlError.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.GONE);
                mTvCheck.setVisibility(View.GONE);
                break;
        }
        // For states other than error and empty the drawable stays null, which clears the top
        // icon.
        mTvError.setText(msg);
        mTvError.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void loadError() {
        // mPage becomes whatever ViewUtil.loadError returns for this adapter and the current page.
        mPage = ViewUtil.loadError(mAdapter, mPage);
    }

    protected abstract void onLoad(int page);

    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public abstract BaseLoadAdapter getAdapter();

    @Override
    protected int getContentViewLayoutID() {
        // This layout supplies the recycler and the five state views that init looks up.
        return R.layout.ui_base_load_more_recycler_edit;
    }
}
