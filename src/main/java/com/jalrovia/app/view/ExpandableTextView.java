/*
 * A text view that folds long text to two lines ending in "...展开" and, once expanded, shows the
 * full text followed by " 收起". Every text change goes through getNewText. It measures mOrigText
 * with a StaticLayout at the fixed or current width minus padding, sets mIsLong, and builds the
 * folded or expanded text for mCurrState. A click toggles the state only when the text is long,
 * and it notifies the listener.
 */
package com.jalrovia.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 超过两行时收起，末尾显示“展开”；点击在展开/收起之间切换
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final int MAX_LINES_ON_SHRINK = 2;
    private static final String ELLIPSIS = "...";
    private static final String TO_EXPAND = "展开";
    private static final String TO_SHRINK = " 收起";
    private static final int TIP_COLOR = Color.parseColor("#1989FA");

    private CharSequence mOrigText;
    private int mCurrState = STATE_SHRINK;
    /**
     * A positive value fixes the width used for measuring, so a recycled list item can fold its
     * text before it is measured. Zero or less means getWidth is used instead.
     */
    private int mFutureTextViewWidth;
    // 文字是否超过两行
    private boolean mIsLong;
    private OnExpandListener mOnExpandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public int getExpandState() {
        return mCurrState;
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    /**
     * 列表中复用时调用
     *
     * @param futureTextViewWidth 控件宽度，0 时用当前宽度
     * @param expandState         STATE_SHRINK / STATE_EXPAND
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        // Null text is stored as empty. Before the first call mOrigText stays null, and
        // onSizeChanged uses that to skip rebuilding.
        mOrigText = text == null ? "" : text;
        mFutureTextViewWidth = futureTextViewWidth;
        mCurrState = expandState;
        setText(getNewText());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 未给宽度时按布局后的宽度重新计算
        if (mOrigText != null && mFutureTextViewWidth <= 0 && w != oldw) {
            setText(getNewText());
        }
    }

    @Override
    public void onClick(View v) {
        if (!mIsLong) {
            return;
        }
        if (mCurrState == STATE_SHRINK) {
            mCurrState = STATE_EXPAND;
            if (mOnExpandListener != null) {
                mOnExpandListener.onExpand(this);
            }
        } else {
            mCurrState = STATE_SHRINK;
            if (mOnExpandListener != null) {
                mOnExpandListener.onShrink(this);
            }
        }
        setText(getNewText());
    }

    private CharSequence getNewText() {
        mIsLong = false;
        int width = mFutureTextViewWidth > 0 ? mFutureTextViewWidth : getWidth();
        width = width - getPaddingLeft() - getPaddingRight();
        // Before layout getWidth returns 0, so the usable width can be zero or negative once
        // padding is taken off. The raw text is then returned and mIsLong stays false until
        // onSizeChanged supplies a real width.
        if (TextUtils.isEmpty(mOrigText) || width <= 0) {
            return mOrigText;
        }
        if (getLayout(mOrigText, width).getLineCount() <= MAX_LINES_ON_SHRINK) {
            return mOrigText;
        }
        mIsLong = true;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mCurrState == STATE_EXPAND) {
            builder.append(mOrigText);
            appendTip(builder, TO_SHRINK);
            return builder;
        }
        // 从第二行末尾往前减字，直到加上“...展开”后不超过两行
        int end = getLayout(mOrigText, width).getLineEnd(MAX_LINES_ON_SHRINK - 1);
        while (end > 0 && getLayout(TextUtils.concat(mOrigText.subSequence(0, end), ELLIPSIS, TO_EXPAND), width)
                .getLineCount() > MAX_LINES_ON_SHRINK) {
            end--;
        }
        builder.append(mOrigText.subSequence(0, end)).append(ELLIPSIS);
        appendTip(builder, TO_EXPAND);
        return builder;
    }

    private void appendTip(SpannableStringBuilder builder, String tip) {
        int start = builder.length();
        builder.append(tip);
        builder.setSpan(new ForegroundColorSpan(TIP_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout getLayout(CharSequence text, int width) {
        // Uses the view's own paint and line spacing, so the line counts match what the view
        // actually draws.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
