/*
 * Scroll listener that pauses Glide requests for the list's context while the user drags or a
 * fling settles, each case behind its own flag, and resumes them when scrolling stops.
 */
package com.base.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表滑动时暂停Glide加载图片，停下后恢复
 */
public class OnRecyclerPauseListen extends RecyclerView.OnScrollListener {

    private final boolean mPauseOnScroll;
    private final boolean mPauseOnFling;

    /**
     * @param pauseOnScroll 拖动时暂停
     * @param pauseOnFling  惯性滑动时暂停
     */
    public OnRecyclerPauseListen(boolean pauseOnScroll, boolean pauseOnFling) {
        mPauseOnScroll = pauseOnScroll;
        mPauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Resumes regardless of the flags, so a pause from either case ends when the list
                // goes idle.
                Glide.with(recyclerView.getContext()).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (mPauseOnScroll) {
                    Glide.with(recyclerView.getContext()).pauseRequests();
                }
                break;
            // Settling follows a fling, or a programmatic smooth scroll.
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (mPauseOnFling) {
                    Glide.with(recyclerView.getContext()).pauseRequests();
                }
                break;
            default:
                break;
        }
    }
}
