/*
 * Control layer for a short-video player: it shows a cover image until playback starts and turns a
 * tap anywhere on itself into play or pause. The player hands it a ControlWrapper through attach,
 * and the tap listener uses it. The player reports state through onPlayStateChanged, which shows
 * or hides the cover. The cover is the child iv_thumb, so the view must be inflated from a layout
 * that contains it.
 */
package com.jalrovia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.base.util.ToastUtil;
import com.jalrovia.app.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 短视频的控制层：封面 iv_thumb 在开始播放后隐藏，点击暂停/继续
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private ImageView mThumb;
    private ControlWrapper mControlWrapper;

    public TikTokView(Context context) {
        super(context);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Found only after inflation, so a TikTokView built in code has a null mThumb and
        // onPlayStateChanged ignores every state.
        mThumb = findViewById(R.id.iv_thumb);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before attach are dropped.
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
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
        if (mThumb == null) {
            return;
        }
        switch (playState) {
            // Idle shows the cover again; paused, buffering or completed states leave it as it
            // was.
            case VideoView.STATE_IDLE:
                mThumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                mThumb.setVisibility(GONE);
                break;
            case VideoView.STATE_ERROR:
                // An error only shows a toast, and the cover keeps whatever visibility it had.
                ToastUtil.showToast("视频播放出错");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
