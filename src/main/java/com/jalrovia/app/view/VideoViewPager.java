/*
 * A ViewPager that turns a downward, mostly vertical drag into pull-to-refresh callbacks while the
 * linked TikTokFragment is at position 0 or below. onInterceptTouchEvent records the down point
 * and takes over the gesture once that rule holds. onTouchEvent then reports the live distance on
 * each move and the last distance on any other action. The start and end coordinates are fields
 * shared by both methods, so onTouchEvent depends on the down point recorded during interception.
 */
package com.jalrovia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.jalrovia.app.ui.main.fragment.TikTokFragment;

public class VideoViewPager extends ViewPager {

    private float startX = 0;
    private float startY = 0;
    private float endX = 0;
    private float endY = 0;
    private TikTokFragment mTikTokFragment;

    public VideoViewPager(Context context) {
        super(context);

    }

    public VideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //在当前viewpager滑到顶端并且手指向下滑动的时候拦截触摸事件，交给onTouchEvent通知下拉刷新
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                endX = startX;
                endY = startY;
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                float dy = endY - startY;
                float dx = endX - startX;
                // Example: a down at y=100 and a move to y=160 with x shifting by 20 give dy=60
                // and |dx|=20, so at position 0 the gesture is intercepted.
                if (!canScrollVertically() && dy > 0 && (Math.abs(dx) < Math.abs(dy))) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //根据滑动的距离调整下拉刷新的页面的可见性，起到动态效果
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            if (mRefreshListener != null) {
                mRefreshListener.refresh(endY - startY);
            }
        } else {
            endX = ev.getX();
            endY = ev.getY();
            float dy = endY - startY;
            float dx = endX - startX;
            if (!canScrollVertically() && dy > 0 && (Math.abs(dx) < Math.abs(dy))) {
                if (mRefreshListener != null) {
                    mRefreshListener.refreshPrepare(dy);
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setFragment(TikTokFragment fragment) {
        mTikTokFragment = fragment;
    }

    /**
     * With no fragment linked this reports true, so refresh never triggers; it returns false only
     * when the fragment's position is 0 or less.
     */
    public boolean canScrollVertically() {
        if (mTikTokFragment == null) {
            return true;
        }
        if (0 < mTikTokFragment.getPosition()) {
            return true;
        } else {
            return false;
        }
    }

    private RefreshListener mRefreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * refreshPrepare gets the running drag distance in pixels during moves, and refresh gets the
     * last distance when a non-move event arrives.
     */
    public interface RefreshListener {
        void refresh(float v);

        void refreshPrepare(float v);

    }
}
