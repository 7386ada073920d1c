/*
 * Base activity that drives a MultiStateView, found by id multiStateView, through loading, error,
 * empty and content states for a presenter-backed page. init finds the view and makes a tap on any
 * state view call initLoadData, and only then calls the subclass's initData. Each state method
 * does nothing while the view is null, as it is before init runs. The base initLoadData only
 * switches to the loading state and starts no request itself.
 */
package com.base.activity;

import com.base.R;
import com.base.contract.IPresenter;
import com.base.contract.ShowErrorView;
import com.base.view.MultiStateView;

/**
 * 带有错误布局的封装,页面和错误布局互斥
 */
public abstract class BaseLoadErrorActivity<P extends IPresenter> extends BaseLoadActivity<P> implements ShowErrorView {
    private MultiStateView mMultiStateView;

    @Override
    protected void init() {
        mMultiStateView = findViewById(R.id.multiStateView);
        mMultiStateView.setOnClickStateViewListener(new MultiStateView.OnClickStateViewListener() {
            @Override
            public void onClick(int code) {
                // The tapped state's code is ignored, so every tap goes through initLoadData,
                // which subclasses may override to reload.
                initLoadData();
            }
        });
        initData();
    }

    protected abstract void initData();


    public void showError(int resultCode) {
        if (mMultiStateView != null)
            mMultiStateView.showErrorView();
    }

    @Override
    public void showError(String error, int resultCode) {
        if (mMultiStateView != null)
            mMultiStateView.showErrorView(error);
    }

    @Override
    public void showEmpty() {
        if (mMultiStateView != null)
            mMultiStateView.showEmptyView();
    }

    @Override
    public void showEmpty(String msg, int drawRes) {
        if (mMultiStateView != null)
            mMultiStateView.showEmptyView();
    }

    public void hideErrorLayout() {
        if (mMultiStateView != null)
            mMultiStateView.showContentView();
    }

    @Override
    public void initLoadData() {
        if (mMultiStateView != null)
            mMultiStateView.showLoading();
    }
}
