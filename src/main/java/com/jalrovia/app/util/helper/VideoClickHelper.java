/*
 * Holds one app-wide video click listener in a static field so video screens can reach it. Setting
 * a new listener replaces the old one, and the getter returns null until a listener is set.
 */
package com.jalrovia.app.util.helper;

public class VideoClickHelper {
    private static VideoClickListener mVideoClickListener;

    public static VideoClickListener getVideoClickListener() {
        return mVideoClickListener;
    }

    public static void setVideoClickListener(VideoClickListener videoClickListener) {
        mVideoClickListener = videoClickListener;
    }

    public interface VideoClickListener {
        /**
         * 点击屏幕 确定是否可以左滑右滑
         *
         * @param isShow 是否可以提示 红点\首页气泡
         */
        void onVideoClick(boolean isShow);

        /**
         * 多层下滑 确定隐藏页面
         */
        void onTitleRecyclerScroll(boolean isTop);
    }
}
