/*
 * Adds a presenter to BaseFragment. initLoad, which runs once before init, creates the presenter
 * with createPresenter and attaches this view; onDestroyView detaches and clears it. Loading
 * indicators and the network error dialog are forwarded to the host BaseActivity.
 */
package com.base.fragment;

import android.view.ViewGroup;

import com.base.contract.IPresenter;
import com.base.contract.ShowLoadView;

public abstract class BaseLoadFragment<P extends IPresenter> extends BaseFragment implements ShowLoadView {

    protected P mPresenter;

    @Override
    protected void initLoad() {
        super.initLoad();
        // createPresenter may return null; the list subclasses then skip onLoad, because they
        // check mPresenter first.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
        if (mContentView != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @Override
    public void showLoading() {
        mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        mActivity.hideLoading();
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void showNetErrorDialog(boolean isClearData) {
        mActivity.showNetErrorDialog(isClearData);
    }
}
