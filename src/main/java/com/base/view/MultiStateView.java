/*
 * Frame layout that swaps its XML children for a status panel showing loading, empty or error. The
 * first time any status is shown, the panel is inflated from one layout and added as the last
 * child. From then on showState and showContentView flip visibility between it and every other
 * child. The current state is kept in mState, which the retry click handler reads, so only the
 * empty and error states reach OnClickStateViewListener. The empty image and text, a full-height
 * panel and showing loading right after inflation come from XML attributes.
 */
package com.base.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.R;

/**
 * 内容/加载/空数据/错误 四种状态的布局，XML 中的子 view 为内容，状态 view 与内容互斥
 */
public class MultiStateView extends FrameLayout {

    /**
     * STATE_ERROR and STATE_EMPTY are also the codes passed to OnClickStateViewListener.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_LOADING = 3;

    private int mState = STATE_CONTENT;
    private int mEmptyImage;
    private String mEmptyText;
    private boolean mMatchHeight;
    /**
     * True if either of the two spellings of the loading attribute is set.
     */
    private boolean mShowLoading;

    private View mStateView;
    private UILoadingView mLoadView;
    private TextView mTvText;
    private View mRlError;
    private View mTvRefresh;

    private OnClickStateViewListener mOnClickStateViewListener;

    public interface OnClickStateViewListener {
        /**
         * @param code 点击时的状态：1 错误，2 空数据
         */
        void onClick(int code);
    }

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        mEmptyImage = typedArray.getResourceId(R.styleable.MultiStateView_msvEmptyImage, R.mipmap.ui_ic_no_data);
        mEmptyText = typedArray.getString(R.styleable.MultiStateView_msvEmptyText);
        // Panel height: match_parent by default, wrap_content when this attribute is false.
        mMatchHeight = typedArray.getBoolean(R.styleable.MultiStateView_msv_match_height, true);
        mShowLoading = typedArray.getBoolean(R.styleable.MultiStateView_msvShowLoading, false)
                || typedArray.getBoolean(R.styleable.MultiStateView_msv_show_loading, false);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Done here rather than in the constructor so the XML children already exist and can be
        // hidden.
        if (mShowLoading) {
            showLoading();
        }
    }

    public void setOnClickStateViewListener(OnClickStateViewListener listener) {
        mOnClickStateViewListener = listener;
    }

    public void showContentView() {
        mState = STATE_CONTENT;
        // Before any status was shown there is no panel to hide, and mLoadView is still null.
        if (mStateView != null) {
            mLoadView.stop();
            mStateView.setVisibility(GONE);
        }
        setContentVisibility(VISIBLE);
    }

    public void showLoading() {
        showState(STATE_LOADING, getContext().getString(R.string.loading), 0);
    }

    public void showEmptyView() {
        // Falls back to the default empty string when no msvEmptyText was given.
        String text = TextUtils.isEmpty(mEmptyText) ? getContext().getString(R.string.ui_no_data_found) : mEmptyText;
        showState(STATE_EMPTY, text, mEmptyImage);
    }

    public void showErrorView() {
        showErrorView(null);
    }

    /**
     * @param error 错误提示，空时用默认的加载失败
     */
    public void showErrorView(String error) {
        String text = TextUtils.isEmpty(error) ? getContext().getString(R.string.ui_load_error) : error;
        showState(STATE_ERROR, text, R.mipmap.ui_ic_error);
    }

    private void showState(int state, String text, int imageRes) {
        mState = state;
        initStateView();
        setContentVisibility(GONE);
        mStateView.setVisibility(VISIBLE);
        mTvText.setVisibility(VISIBLE);
        mTvText.setText(text);
        // imageRes 0, as used for loading, clears the top drawable.
        mTvText.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        mLoadView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        // The refresh button shows for empty and error, the error row only for error.
        mTvRefresh.setVisibility(state == STATE_LOADING ? GONE : VISIBLE);
        mRlError.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        if (state == STATE_LOADING) {
            mLoadView.start();
        } else {
            mLoadView.stop();
        }
    }

    /**
     * 状态 view 用 ui_empty_view，第一次显示状态时创建
     */
    private void initStateView() {
        if (mStateView != null) {
            return;
        }
        mStateView = LayoutInflater.from(getContext()).inflate(R.layout.ui_empty_view, this, false);
        mLoadView = mStateView.findViewById(R.id.loadView);
        mTvText = mStateView.findViewById(R.id.error_text);
        mRlError = mStateView.findViewById(R.id.rl_error);
        mTvRefresh = mStateView.findViewById(R.id.tv_refresh);
        OnClickListener retry = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while loading or showing content are ignored.
                if ((mState == STATE_ERROR || mState == STATE_EMPTY) && mOnClickStateViewListener != null) {
                    mOnClickStateViewListener.onClick(mState);
                }
            }
        };
        mTvText.setOnClickListener(retry);
        mTvRefresh.setOnClickListener(retry);
        mStateView.findViewById(R.id.tv_check).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // NEW_TASK lets the view's context start the settings screen even when it is
                    // not an Activity; on a device without that screen the tap does nothing.
                    getContext().startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Added last, so in the FrameLayout it draws above the content.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                mMatchHeight ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
        addView(mStateView, lp);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child except the panel counts as content.
            if (child != mStateView) {
                child.setVisibility(visibility);
            }
        }
    }
}
