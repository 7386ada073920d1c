/*
 * Draws a round-capped arc covering three quarters of a circle and spins it while running, so it
 * can serve as a loading spinner. The constructor reads the color (default 0xFF1989FA) and an
 * optional size from XML attributes. onMeasure uses that size, and onDraw fits a square arc into
 * the smaller side of the view. start() drives mAngle from 0 to 360 once per second and
 * invalidates on every frame. stop() cancels and drops the animator, and detaching from the window
 * calls stop() so no animation keeps running.
 */
package com.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.base.R;

/**
 * 加载中的转圈控件
 */
public class UILoadingView extends View {

    private Paint mPaint;
    private RectF mRect = new RectF();
    /**
     * Preferred size in pixels from ui_loading_view_size; 0 when the attribute is absent, which
     * leaves measuring to View.
     */
    private int mSize;
    /**
     * Start angle of the arc in degrees; the animator writes it and onDraw reads it.
     */
    private float mAngle;
    private ValueAnimator mAnimator;

    public UILoadingView(Context context) {
        this(context, null);
    }

    public UILoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UILoadingView);
        int color = typedArray.getColor(R.styleable.UILoadingView_android_color, 0xFF1989FA);
        mSize = typedArray.getDimensionPixelSize(R.styleable.UILoadingView_ui_loading_view_size, 0);
        typedArray.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ui_loading_view_size, when set, is the size of a wrap_content view
        if (mSize > 0) {
            // resolveSize keeps mSize under an unspecified spec, caps it at the limit under
            // AT_MOST, and gives way to an EXACTLY spec.
            setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the square side but never below 2 px; for example, a side of 48
        // gives 4.8.
        float stroke = Math.max(2, size / 10f);
        mPaint.setStrokeWidth(stroke);
        // The square is centered and then inset by a full stroke, while only half the stroke falls
        // outside the rect. Example: 100x60 gives size 60 and stroke 6, so left = 20 + 6 = 26, top
        // = 6, and the rect spans 26..74 by 6..54.
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        mRect.set(left, top, left + size - stroke * 2, top + size - stroke * 2);
        // useCenter false draws only the curve, not a pie wedge, leaving a quarter-circle gap that
        // the rotation makes visible.
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }

    public void start() {
        // A second start() while running returns early, so two animators never drive mAngle at
        // once.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // A new animator is built on each start because stop() discards the old one.
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Clearing the reference lets the next start() pass its running check and build a new
            // animator.
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the animator from invalidating a view that is no longer on
        // screen.
        stop();
        super.onDetachedFromWindow();
    }
}
