/*
 * Overlays a full-size loading layer on a container view and shows or hides it. The constructor
 * inflates the empty-view layout, switches it to loading mode and adds it to the given ViewGroup;
 * a null or non-ViewGroup view leaves every field null, so later calls have no visible effect. A
 * showLoading call on a thread that DevicesUtil.checkThread rejects is dropped, while hideLoading
 * reposts itself through run via HandlerUtil.
 */
package com.base.delegate;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.R;
import com.base.contract.BaseLoadView;
import com.base.util.DevicesUtil;
import com.base.util.HandlerUtil;
import com.base.view.UILoadingView;

public class LoadViewHelper implements BaseLoadView, Runnable {

    private ViewGroup mContentView;
    private UILoadingView mUILoadingView;
    private View mLoadView;

    public LoadViewHelper(View view) {

        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            this.mContentView = (ViewGroup) view;
            View emptyView = LayoutInflater.from(view.getContext()).inflate(R.layout.ui_empty_view, mContentView, false);
            this.mLoadView = emptyView;
            // setBackground needs API 16; clearing the layout's own background leaves the overlay
            // without a fill until setBackBackground sets a color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.mLoadView.setBackground(null);
            }
            // consume touches so the content underneath can't be used while loading
            emptyView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            emptyView.findViewById(R.id.loadView).setVisibility(View.VISIBLE);
            TextView text = emptyView.findViewById(R.id.error_text);
            mUILoadingView = emptyView.findViewById(R.id.loadView);
            text.setVisibility(View.VISIBLE);
            text.setText(R.string.loading);
            text.setTextSize(13);
            // -1 is MATCH_PARENT for width and height, so the overlay covers the whole container;
            // any container other than a FrameLayout gets RelativeLayout params.
            ViewGroup.LayoutParams lp;
            if (view instanceof FrameLayout) {
                lp = new FrameLayout.LayoutParams(-1, -1);
            } else if (view instanceof RelativeLayout) {
                lp = new RelativeLayout.LayoutParams(-1, -1);
            } else {
                lp = new RelativeLayout.LayoutParams(-1, -1);
            }
            // Added after the existing children, so it is drawn on top of them.
            mContentView.addView(emptyView, lp);
        }
    }

    /**
     * Sets the overlay color, replacing the background cleared in the constructor.
     */
    public void setBackBackground(int color) {
        if (mLoadView != null) {
            mLoadView.setBackgroundColor(color);
        }
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (mLoadView != null) {
            mLoadView.setLayoutParams(params);
        }
    }

    @Override
    public void showLoading() {

        if (!DevicesUtil.checkThread()) {
            return;
        }

        // Visibility is changed only when the layer is GONE, while the loading animation is
        // started on every accepted call.
        if (mLoadView != null && mLoadView.getVisibility() == View.GONE) {
            mLoadView.setVisibility(View.VISIBLE);
        }
        if (mUILoadingView != null) {
            mUILoadingView.start();
        }
    }

    @Override
    public void hideLoading() {

        // On a rejected thread this Runnable is posted through HandlerUtil; run() then calls
        // hideLoading again, which reposts once more if the check still fails.
        if (!DevicesUtil.checkThread()) {
            HandlerUtil.post(this);
            return;
        }

        if (mLoadView != null && mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.GONE);
        }
        if (mUILoadingView != null) {
            mUILoadingView.stop();
        }
    }

    @Override
    public void run() {
        hideLoading();
    }
}
