/*
 * Adds a presenter and an in-dialog loading overlay to BaseDialog. init(), which BaseDialog calls
 * from onActivityCreated, gets the presenter from createPresenter() and attaches this view to it;
 * onDestroyView detaches and drops the presenter and forgets the overlay. showLoading inflates the
 * overlay into the dialog window's content frame on first use; after that, showLoading and
 * hideLoading only toggle its visibility.
 */
package com.base.dialog;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.R;
import com.base.contract.IPresenter;
import com.base.contract.ShowLoadView;

public abstract class BaseLoadDialog<P extends IPresenter> extends BaseDialog implements ShowLoadView {
    protected P mPresenter;
    /**
     * Loading overlay, null until the first showLoading call and again after onDestroyView.
     */
    private View mLoadView;


    @Override
    protected void init() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes the next showLoading inflate and add a fresh overlay.
        mLoadView = null;
        if (null != mPresenter) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @Override
    public void showLoading() {
        if (mLoadView == null) {
            // Assumes the window's android.R.id.content view is a FrameLayout.
            FrameLayout windowContent = (FrameLayout) getDialog().getWindow().findViewById(android.R.id.content);
            // Inflating with the parent but without attaching gives the overlay frame layout
            // params; it is added as the top child further down.
            mLoadView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.ui_empty_view, windowContent, false);
            mLoadView.setBackground(null);
            // Returning true consumes every touch, so views under the overlay cannot be tapped
            // while it is showing.
            mLoadView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            mLoadView.findViewById(R.id.loadView).setVisibility(View.VISIBLE);
            TextView tv = mLoadView.findViewById(R.id.error_text);
            tv.setVisibility(View.VISIBLE);
            tv.setText(R.string.loading);
            windowContent.addView(mLoadView);
        } else if (mLoadView.getVisibility() == View.GONE) {
            mLoadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadView != null && mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showNetErrorDialog(boolean isConnect) {
        // Forwards to the host BaseActivity, so it needs mActivity, which is set in
        // onActivityCreated.
        mActivity.showNetErrorDialog(isConnect);
    }

    /**
     * 创建presenter
     *
     * @return mp
     */
    protected abstract P createPresenter();

}
