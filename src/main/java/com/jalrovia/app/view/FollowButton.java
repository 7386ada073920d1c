/*
 * A follow button with three states. reset shows the original label. start shows "已关注" and fades
 * it out. end keeps "已关注" but makes the view invisible, so it still takes up its space. Each state
 * first cancels any running fade, which also stops that fade's end action from running later.
 */
package com.jalrovia.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 关注按钮：reset 未关注可点，start 关注成功后淡出，end 已关注直接隐藏
 */
public class FollowButton extends AppCompatTextView {

    private static final String FOLLOWED = "已关注";

    private CharSequence mFollowText;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The label set in XML becomes the unfollowed text, with "关注" used when none is set.
        mFollowText = TextUtils.isEmpty(getText()) ? "关注" : getText();
        setText(mFollowText);
    }

    /**
     * 未关注
     */
    public void reset() {
        animate().cancel();
        setAlpha(1f);
        setText(mFollowText);
        setVisibility(VISIBLE);
    }

    /**
     * 刚关注：显示“已关注”后淡出
     */
    public void start() {
        animate().cancel();
        setText(FOLLOWED);
        setVisibility(VISIBLE);
        setAlpha(1f);
        // The button holds full opacity for 500 ms and then fades over 300 ms. end restores alpha
        // to 1 while the view is hidden, so a later reset shows it fully opaque.
        animate().alpha(0f).setStartDelay(500).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                end();
            }
        }).start();
    }

    /**
     * 已关注
     */
    public void end() {
        animate().cancel();
        setText(FOLLOWED);
        setAlpha(1f);
        setVisibility(INVISIBLE);
    }
}
