/*
 * Horizontal tab strip bound to a ViewPager. setViewPager builds one tab per title, each a text
 * followed by a hidden 10dp icon, and registers the strip as the pager's page listener. Page
 * changes, from swiping or from a tab click, arrive in onPageSelected. It stores the index and
 * recolours the titles. Its invalidate makes onDraw place a 16x2dp white bar centred under the
 * selected title. Tab clicks also go to the OnTabSelectListener as a select or a reselect.
 */
package com.jalrovia.app.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的标签栏，每个标签是文字加一个默认隐藏的小图标，选中的标签下画指示线
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECT = Color.WHITE;
    private static final int COLOR_UNSELECT = Color.parseColor("#B3FFFFFF");

    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private Paint mIndicatorPaint;
    private int mIndicatorWidth;
    private int mIndicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // LinearLayout skips onDraw by default; without this the indicator is never drawn.
        setWillNotDraw(false);
        mIndicatorWidth = dp2px(16);
        mIndicatorHeight = dp2px(2);
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setColor(COLOR_SELECT);
    }

    /**
     * 按 titles 建标签，标签数与 ViewPager 页数一致
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        // Removing first keeps a repeated setViewPager call from registering this listener twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        // Reading the pager's current page, instead of assuming 0, keeps the highlight right when
        // the pager is already on a later page.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection();
    }

    private void addTab(final int position, String title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp2px(10), 0, dp2px(10), 0);

        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView imageView = new ImageView(getContext());
        imageView.setVisibility(GONE);
        LayoutParams imgParams = new LayoutParams(dp2px(10), dp2px(10));
        imgParams.leftMargin = dp2px(2);
        tab.addView(imageView, imgParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on another tab moves the pager, and the pager's onPageSelected callback
                // updates the highlight; this listener only reports the choice. A click on the tab
                // that is already current leaves the pager alone and reports a reselect.
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Relies on the structure built by addTab: child 0 of each tab is the title text and child 1
     * the icon. position must be a valid tab index.
     */
    public TextView getTitleView(int position) {
        return (TextView) ((LinearLayout) getChildAt(position)).getChildAt(0);
    }

    public ImageView getTitleImg(int position) {
        return (ImageView) ((LinearLayout) getChildAt(position)).getChildAt(1);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = getTitleView(i);
            boolean isSelect = i == mCurrentTab;
            textView.setTextColor(isSelect ? COLOR_SELECT : COLOR_UNSELECT);
            textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // 指示线在文字下方居中
        TextView textView = getTitleView(mCurrentTab);
        // tab.getLeft is relative to this layout and textView.getLeft is relative to the tab, so
        // their sum is the title's left edge in this view. For example, a tab at 100px with its
        // text at 15px inside it and 40px wide gives a centre of 135.
        float center = tab.getLeft() + textView.getLeft() + textView.getWidth() / 2f;
        // The bar sits on the bottom edge, above any bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - mIndicatorWidth / 2f, bottom - mIndicatorHeight,
                center + mIndicatorWidth / 2f, bottom, mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.625 is 26.25, plus 0.5 gives 26.75, truncated
     * to 26.
     */
    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
