/*
 * Draws a bordered box split into six equal cells and puts one centered dot in a cell for each
 * character of the current text. setDatas stores the text and invalidates the view. onDraw then
 * rebuilds the whole box from the view's current size.
 */
package com.jalrovia.app.pay.view.inputpsd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 6位支付密码框，每输入一位显示一个圆点
 */
public class PswView extends View {

    private static final int PSW_LENGTH = 6;

    private Paint mBorderPaint;
    private Paint mDotPaint;
    private RectF mRect = new RectF();
    private String mDatas = "";

    public PswView(Context context) {
        this(context, null);
    }

    public PswView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PswView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border stroke is one density-independent pixel wide.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * 当前已输入的密码，多于6位只显示前6位
     */
    public void setDatas(String datas) {
        // Null is stored as empty, so onDraw can read the length without a check.
        mDatas = datas == null ? "" : datas;
        invalidate();
    }

    public String getDatas() {
        return mDatas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole border line inside the view bounds.
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(mRect, mBorderPaint);
        // Example: a 300px-wide view gives 50px cells, with divider lines drawn at 50, 100, 150,
        // 200 and 250.
        float cellWidth = (float) getWidth() / PSW_LENGTH;
        for (int i = 1; i < PSW_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, getHeight(), mBorderPaint);
        }
        // The dot radius is an eighth of the smaller of cell width and view height. For example,
        // 50px cells in a 60px-high view give 6.25px.
        float radius = Math.min(cellWidth, getHeight()) / 8;
        // Caps the dot count at six, so text longer than six characters still fills only the six
        // cells.
        int count = Math.min(mDatas.length(), PSW_LENGTH);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, getHeight() / 2f, radius, mDotPaint);
        }
    }
}
