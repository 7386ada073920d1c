/*
 * Holds picker options set through chained setters, each returning the same instance. The camera
 * and video-only flags come back as set. getMaxPickCount returns the stored count only when it is
 * positive, so an unset zero or a negative value falls back to the video or image default,
 * depending on the video-only flag.
 */
package com.landavan.lib_photo;

/**
 * What the picker shows and how many items it hands back. Without a count, 9 images or 1 video.
 */
public class PickerConfig {
    private int mMaxPickCount;
    private boolean mShowCamera;
    private boolean mOnlyVideo;

    public PickerConfig setMaxPickCount(int maxPickCount) {
        mMaxPickCount = maxPickCount;
        return this;
    }

    public PickerConfig setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
        return this;
    }

    public PickerConfig setOnlyVideo(boolean onlyVideo) {
        mOnlyVideo = onlyVideo;
        return this;
    }

    public int getMaxPickCount() {
        if (mMaxPickCount > 0) {
            return mMaxPickCount;
        }
        return mOnlyVideo ? PickerConstant.DEFAULT_VIDEO_SIZE : PickerConstant.DEFAULT_IMAGE_SIZE;
    }

    public boolean isShowCamera() {
        return mShowCamera;
    }

    public boolean isOnlyVideo() {
        return mOnlyVideo;
    }
}
