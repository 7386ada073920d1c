/*
 * Builds a title bar in code. A 48 dp square back button is pinned to the start and centered
 * vertically. A white title is centered across the whole bar, independent of the button.
 */
package com.velnetor.normallib.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ScreenUtil;

/**
 * 钱包页面标题栏：返回键 + 标题
 */
public class TitleBar extends FrameLayout {

    private ImageView mIvBack;
    private TextView mTvTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.jrmf_rp_title_bar));
        int size = ScreenUtil.dp2px(context, 48);
        mIvBack = new ImageView(context);
        // Given a resource id so that it can be looked up; getIvBack is the way to attach a click
        // action, since the bar sets none.
        mIvBack.setId(R.id.iv_back);
        mIvBack.setScaleType(ImageView.ScaleType.CENTER);
        mIvBack.setImageResource(R.drawable.jrmf_rp_ic_back);
        addView(mIvBack, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(getResources().getColor(R.color.jrmf_b_white));
        // The one-argument setTextSize uses scaled pixels, so 18 follows the user's font scale.
        mTvTitle.setTextSize(18);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getIvBack() {
        return mIvBack;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
