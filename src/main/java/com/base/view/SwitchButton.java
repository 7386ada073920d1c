/*
 * Toggle drawn as a rounded track with a round knob at one end, colored by state. Clicks flip the
 * state through setChecked, which redraws and notifies the listener only when the value really
 * changes. The initial state and the three colors come from XML.
 */
package com.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.base.R;

/**
 * 开关按钮，点击切换选中状态
 */
public class SwitchButton extends View implements View.OnClickListener {

    private boolean mChecked;
    private int mCheckedColor;
    private int mUncheckColor;
    private int mButtonColor;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        mChecked = typedArray.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        mCheckedColor = typedArray.getColor(R.styleable.SwitchButton_sb_checked_color, 0xFF1989FA);
        mUncheckColor = typedArray.getColor(R.styleable.SwitchButton_sb_uncheck_color, 0xFFDDDDDD);
        mButtonColor = typedArray.getColor(R.styleable.SwitchButton_sb_button_color, 0xFFFFFFFF);
        typedArray.recycle();
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // default 50dp x 28dp for wrap_content
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the parent sets an exact size or a smaller limit;
        // at density 3 the default is 150 x 84 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing area is the view minus padding; the track's corner radius is half its
        // height, so its ends are semicircles.
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        mPaint.setColor(mChecked ? mCheckedColor : mUncheckColor);
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(mButtonColor);
        // The knob center sits one radius from the right end when checked and one radius from the
        // left end otherwise.
        float cx = mChecked ? left + w - radius : left + radius;
        // The knob radius is 2 dp less than the track's half height: with h = 84 px at density 3
        // it is 42 - 6 = 36 px.
        canvas.drawCircle(cx, top + radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    @Override
    public void onClick(View v) {
        setChecked(!mChecked);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // The same value returns early, so setting the current state fires no callback; the XML
        // initial state is assigned directly and never notifies.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
