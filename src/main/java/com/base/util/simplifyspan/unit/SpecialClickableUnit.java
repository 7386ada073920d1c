/*
 * Pairs a TextView with the listener and optional tag for one clickable text piece.
 * SimplifySpanBuild sets LinkMovementMethod on that TextView, and CustomClickableSpan hands it
 * back on each click.
 */
package com.base.util.simplifyspan.unit;

import android.widget.TextView;

import com.base.util.simplifyspan.other.OnClickableSpanListener;

/**
 * 可点击文字的设置
 */
public class SpecialClickableUnit {
    private final TextView mTextView;
    private final OnClickableSpanListener mListener;
    private Object mTag;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        mTextView = textView;
        mListener = listener;
    }

    /**
     * Returns this for chaining; the tag stays null unless set.
     */
    public SpecialClickableUnit setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public OnClickableSpanListener getListener() {
        return mListener;
    }

    public Object getTag() {
        return mTag;
    }
}
