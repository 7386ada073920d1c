/*
 * Control component that shows a 2dp progress bar along the bottom of the player, only while a
 * video is playing. Play state changes start or stop the wrapper's progress updates. setProgress
 * copies each reported duration and position into the bar.
 */
package com.jalrovia.app.ui.main.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.base.util.ViewUtil;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 点播控制组件：底部一条播放进度
 */
public class VodControlView extends FrameLayout implements IControlComponent {

    /**
     * Set in attach. onPlayStateChanged uses it without a null check, so attach must be called
     * before any state change.
     */
    private ControlWrapper mControlWrapper;
    private ProgressBar mProgress;

    public VodControlView(@NonNull Context context) {
        super(context);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtil.dp2px(2));
        params.gravity = Gravity.BOTTOM;
        addView(mProgress, params);
        // Stays hidden until the first STATE_PLAYING.
        mProgress.setVisibility(GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                mProgress.setVisibility(VISIBLE);
                //开始刷新进度
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Reset to 0 so the bar starts empty the next time it is shown.
                mProgress.setProgress(0);
                mProgress.setVisibility(GONE);
                mControlWrapper.stopProgress();
                break;
            // Any other state leaves the bar and the progress updates as they are.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // A duration of 0 or less is ignored, so the bar's maximum is never set to 0.
        if (duration > 0) {
            mProgress.setMax(duration);
            mProgress.setProgress(position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
