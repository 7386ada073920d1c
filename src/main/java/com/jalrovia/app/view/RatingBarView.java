/*
 * A horizontal row of star images built once in the constructor from styled attributes: count,
 * size, gap and the fill and empty drawables. setStar rounds and clamps the rating, then fills the
 * first mStar images and leaves the rest empty. Tapping a star sets the rating to that star's
 * position counted from 1, unless clicks were turned off with setClickable(false).
 */
package com.jalrovia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovia.app.R;

/**
 * 星级评分，点击第 n 颗星评 n 分；setClickable(false) 时只显示
 */
public class RatingBarView extends LinearLayout implements View.OnClickListener {

    private int mStarCount;
    private int mStarSize;
    private int mStarPadding;
    private Drawable mStarFillDrawable;
    private Drawable mStarEmptyDrawable;
    private boolean mClickable = true;
    private int mStar;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        // The defaults are 5 stars, 20dp per star and a 4dp gap, converted to pixels with the
        // screen density. At density 3 that gives 60 px stars and 12 px gaps.
        mStarCount = ta.getInt(R.styleable.RatingBarView_rbvStarCount, 5);
        mStarSize = ta.getDimensionPixelSize(R.styleable.RatingBarView_rbvStarSize, (int) (20 * density));
        mStarPadding = ta.getDimensionPixelSize(R.styleable.RatingBarView_rbvStarPadding, (int) (4 * density));
        mStarFillDrawable = ta.getDrawable(R.styleable.RatingBarView_rbvStarFill);
        mStarEmptyDrawable = ta.getDrawable(R.styleable.RatingBarView_rbvStarEmpty);
        ta.recycle();
        // 没有设置图片时用圆点代替
        if (mStarFillDrawable == null) {
            mStarFillDrawable = getDot(Color.parseColor("#FFB400"));
        }
        if (mStarEmptyDrawable == null) {
            mStarEmptyDrawable = getDot(Color.parseColor("#DDDDDD"));
        }
        for (int i = 0; i < mStarCount; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(mStarSize, mStarSize);
            // The last star gets no right margin, so 5 stars add only 4 gaps.
            params.rightMargin = i == mStarCount - 1 ? 0 : mStarPadding;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(this);
            addView(imageView);
        }
        setStar(0);
    }

    private Drawable getDot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Swapping a drawable repaints with the current rating, so the score shown does not change.
     */
    public void setStarFillDrawable(Drawable drawable) {
        mStarFillDrawable = drawable;
        setStar(mStar);
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        mStarEmptyDrawable = drawable;
        setStar(mStar);
    }

    /**
     * 四舍五入到整颗星
     */
    public void setStar(float star) {
        // With 5 stars, 3.5 rounds to 4, 2.4 rounds to 2, 7 is clamped to 5 and -1 is clamped to
        // 0.
        mStar = Math.max(0, Math.min(mStarCount, Math.round(star)));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < mStar ? mStarFillDrawable : mStarEmptyDrawable);
        }
    }

    public int getRating() {
        return mStar;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // The flag is kept separately because each star ImageView has its own listener, so the
        // parent's clickable state alone would not stop taps on the stars.
        mClickable = clickable;
    }

    @Override
    public void onClick(View v) {
        if (!mClickable) {
            return;
        }
        // indexOfChild counts from 0, so tapping the third star gives a rating of 3.
        setStar(indexOfChild(v) + 1);
    }
}
