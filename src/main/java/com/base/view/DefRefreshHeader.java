/*
 * Pull-to-refresh header for the SmartRefreshLayout library; it inflates a layout holding a
 * loading animation and a status line. As the pull moves between states, the layout calls
 * onStateChanged, which updates the text and starts the animation once refreshing begins. It then
 * calls onFinish, which stops the animation and shows the result.
 */
package com.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 默认下拉刷新头部（BaseApp 中设置为全局头部）
 */
public class DefRefreshHeader extends SimpleComponent implements RefreshHeader {

    private UILoadingView mLoadingView;
    private TextView mTvState;

    public DefRefreshHeader(Context context) {
        this(context, null);
    }

    public DefRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.refresh_def_header, this, true);
        mLoadingView = findViewById(R.id.loadView);
        mTvState = findViewById(R.id.loading_text);
        // Translate style moves the header along with the pulled content.
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any state not listed leaves the text and the animation as they are.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTvState.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mTvState.setText("释放立即刷新");
                break;
            case Refreshing:
            // Both the released and the refreshing states start the animation, so start can be
            // called twice in one refresh.
            case RefreshReleased:
                mTvState.setText("正在刷新…");
                mLoadingView.start();
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the animation started in onStateChanged; the text follows the success flag passed
        // in by the layout.
        mLoadingView.stop();
        mTvState.setText(success ? "刷新完成" : "刷新失败");
        // the header stays this long (ms) before it closes
        return 300;
    }
}
