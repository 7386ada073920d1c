/*
 * Vertical index bar that spreads a location entry plus A to Z evenly over its height, leaving out
 * any bottom navigation bar space. A touch or drag maps the finger's y to an item, highlights it
 * and shows it in the optional overlay TextView. It reports the item to the listener only when the
 * item changes. Lifting or cancelling clears the highlight and hides the overlay. mItemHeight must
 * be recomputed whenever the view height or navigation bar height changes, because drawing and hit
 * testing both depend on it.
 */
package com.jalrovia.app.ui.main.city.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrovia.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表右侧的索引条："定位"和A-Z，按下或滑动时回调所在的索引
 */
public class SideIndexBar extends View {

    /**
     * 27 entries in this order. The listener receives both an entry's text and its index here.
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private List<String> mIndexItems = new ArrayList<>();
    /**
     * -1 means nothing is touched, so no item is highlighted.
     */
    private int mCurrentIndex = -1;
    private Paint mPaint;
    private int mTextColor;
    private int mTextTouchedColor;
    private float mItemHeight;
    private float mTopMargin;
    private int mNavigationBarHeight;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (String item : DEFAULT_INDEX_ITEMS) {
            mIndexItems.add(item);
        }
        mTextColor = context.getResources().getColor(R.color.color666666);
        mTextTouchedColor = context.getResources().getColor(R.color.def_blue);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigationBarHeight(int height) {
        this.mNavigationBarHeight = height;
        // Before the first layout getHeight() is 0, so the item height stays 0 until onSizeChanged
        // recomputes it.
        computeItemHeight(getHeight());
        invalidate();
        requestLayout();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.mOverlayTextView = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeItemHeight(h);
    }

    private void computeItemHeight(int height) {
        //底部导航栏的高度不放索引
        int usable = Math.max(height - mNavigationBarHeight, 0);
        // Items share the usable height equally. For example, 1080px with a 0px navigation bar and
        // 27 items gives 40px each.
        mItemHeight = (float) usable / mIndexItems.size();
        mTopMargin = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexItems.size(); i++) {
            mPaint.setColor(i == mCurrentIndex ? mTextTouchedColor : mTextColor);
            float centerY = mTopMargin + mItemHeight * i + mItemHeight / 2;
            // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down far enough to centre the glyphs on centerY.
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexItems.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch can arrive before any size was set, so the height is recomputed first. If it is
        // still zero, default handling is used instead of dividing by it.
        if (mItemHeight <= 0) {
            computeItemHeight(getHeight());
        }
        if (mItemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 40px items, y=100 gives index 2, which is "B". A y above the bar or past
                // its bottom is clamped to the first or last entry.
                int index = (int) ((event.getY() - mTopMargin) / mItemHeight);
                index = Math.max(0, Math.min(index, mIndexItems.size() - 1));
                // Moves within the same item do nothing, so the listener fires once per change of
                // item.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    String item = mIndexItems.get(index);
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(item);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(item, index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset to -1 so that the next press on the same item is reported again.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Receives the touched entry's text and its index in the 27-item list.
     */
    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
