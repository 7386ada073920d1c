/*
 * Custom view that fills a slanted band along one diagonal of its box and writes text along it. In
 * right mode the band follows the diagonal from top-left to bottom-right; in left mode it follows
 * the one from top-right to bottom-left. Colors, band width, mode, text and text size come from
 * XML with defaults in code, and the two setters redraw at once. onDraw rebuilds the band path
 * each time and draws the text rotated to the band's angle.
 */
package com.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.base.R;

/**
 * 角标：在左上或右上角画一条斜带，带上写文字
 */
public class SlantedTextView extends View {

    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private String mText;
    private float mSlantedLength;
    private int mMode;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlantedTextView);
        mPaint.setColor(typedArray.getColor(R.styleable.SlantedTextView_slantedBackgroundColor, 0xFF1989FA));
        // The default band width is 20 dp, e.g. 40 px at density 2.
        mSlantedLength = typedArray.getDimension(R.styleable.SlantedTextView_slantedLength, 20 * density);
        // Any mode other than MODE_LEFT draws like MODE_RIGHT.
        mMode = typedArray.getInt(R.styleable.SlantedTextView_slantedMode, MODE_RIGHT);
        mText = typedArray.getString(R.styleable.SlantedTextView_slantedText);
        mTextPaint.setColor(typedArray.getColor(R.styleable.SlantedTextView_slantedTextColor, 0xFFFFFFFF));
        mTextPaint.setTextSize(typedArray.getDimension(R.styleable.SlantedTextView_slantedTextSize,
                12 * getResources().getDisplayMetrics().scaledDensity));
        typedArray.recycle();
        // Centered alignment makes the x passed to drawText the middle of the text.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SlantedTextView setText(String text) {
        mText = text;
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        mPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // a band of width mSlantedLength across the corner
        mPath.reset();
        if (mMode == MODE_LEFT) {
            // Left mode: the band is bounded by the diagonal from (w, 0) to (0, h) and by an edge
            // that starts mSlantedLength in from each end toward the top-left.
            mPath.moveTo(w - mSlantedLength, 0);
            mPath.lineTo(w, 0);
            mPath.lineTo(0, h);
            mPath.lineTo(0, h - mSlantedLength);
        } else {
            // Right mode: the band is bounded by the diagonal from (0, 0) to (w, h) and by the
            // edge from (L, 0) to (w, h - L).
            mPath.moveTo(0, 0);
            mPath.lineTo(mSlantedLength, 0);
            mPath.lineTo(w, h - mSlantedLength);
            mPath.lineTo(w, h);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        if (mText == null) {
            return;
        }
        canvas.save();
        float cx = w / 2;
        float cy = h / 2;
        // Rotates around the view center so the text runs along the diagonal: minus 45 for left
        // mode, plus 45 for right.
        canvas.rotate(mMode == MODE_LEFT ? -45 : 45, cx, cy);
        // the band's middle line passes mSlantedLength / 2 off the diagonal
        float offset = mSlantedLength / (2 * (float) Math.sqrt(2));
        // Subtracting half of ascent plus descent puts the text's vertical middle, not its
        // baseline, on that line.
        float baseline = cy - offset - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, cx, baseline, mTextPaint);
        canvas.restore();
    }
}
