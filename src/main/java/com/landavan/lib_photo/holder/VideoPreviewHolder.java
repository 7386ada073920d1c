/*
 * bindData only hands the Uri to the VideoView and does not start it. Playback is driven entirely
 * by the attach and detach hooks the pager owner forwards. releaseVideo stops playback for good
 * and is never called from this class, so calling it when a page is discarded is left to the
 * owner.
 */
package com.landavan.lib_photo.holder;

import android.view.View;
import android.widget.VideoView;

import com.landavan.lib_photo.R;
import com.landavan.lib_photo.bean.MediaBean;

/**
 * Preview page of a video: plays while the page is on screen, pauses when it leaves.
 */
public class VideoPreviewHolder extends BasePreviewHolder {
    private VideoView mVideoView;

    public VideoPreviewHolder(View itemView) {
        super(itemView);
        mVideoView = itemView.findViewById(R.id.video_view);
    }

    @Override
    public void bindData(MediaBean media, int position) {
        mVideoView.setVideoURI(media.uri);
    }

    @Override
    public void onViewAttachedToWindow() {
        mVideoView.start();
    }

    @Override
    public void onViewDetachedFromWindow() {
        mVideoView.pause();
    }

    public void releaseVideo() {
        mVideoView.stopPlayback();
    }
}
