/*
 * One cell of a timeline: a marker drawable centred in the view, with a line on either side, so
 * cells placed end to end join into one line. Callers turn the item's position into a cell type
 * with getTimeLineViewType and pass it to initLine, which decides which of the two line halves are
 * drawn. The direction is picked at draw time from the view's own shape.
 */
package com.jalrovia.app.view.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴的一格：中间一个标记，两侧连线；宽大于高时横向，否则竖向
 */
public class TimelineView extends View {

    public static final int LINE_NORMAL = 0;
    public static final int LINE_BEGIN = 1;
    public static final int LINE_END = 2;
    public static final int LINE_ONLY_ONE = 3;

    private Drawable mMarker;
    private Paint mLinePaint;
    private int mMarkerSize;
    private boolean mShowStartLine = true;
    private boolean mShowEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMarkerSize = (int) (16 * density);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(2 * density);
    }

    /**
     * 第一格没有前面的线，最后一格没有后面的线
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        // A single item gets no lines at all; this is checked first because position 0 would
        // otherwise make it LINE_BEGIN.
        if (totalSize == 1) {
            return LINE_ONLY_ONE;
        } else if (position == 0) {
            return LINE_BEGIN;
        } else if (position == totalSize - 1) {
            return LINE_END;
        } else {
            return LINE_NORMAL;
        }
    }

    public void initLine(int viewType) {
        // LINE_ONLY_ONE matches neither test, so both halves are hidden; LINE_BEGIN draws only the
        // half after the marker.
        mShowStartLine = viewType == LINE_NORMAL || viewType == LINE_END;
        mShowEndLine = viewType == LINE_NORMAL || viewType == LINE_BEGIN;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The marker shrinks to fit small views: a 16dp marker, 48px at density 3, is drawn 40px
        // wide in a 40px-tall cell.
        int size = Math.min(mMarkerSize, Math.min(width, height));
        float cx = width / 2f;
        float cy = height / 2f;
        // A square view counts as horizontal.
        boolean horizontal = width >= height;
        if (horizontal) {
            // The lines stop at the marker's edge instead of running under it.
            if (mShowStartLine) canvas.drawLine(0, cy, cx - size / 2f, cy, mLinePaint);
            if (mShowEndLine) canvas.drawLine(cx + size / 2f, cy, width, cy, mLinePaint);
        } else {
            if (mShowStartLine) canvas.drawLine(cx, 0, cx, cy - size / 2f, mLinePaint);
            if (mShowEndLine) canvas.drawLine(cx, cy + size / 2f, cx, height, mLinePaint);
        }
        if (mMarker != null) {
            // Bounds are set on every draw, so the marker follows size changes.
            mMarker.setBounds((int) (cx - size / 2f), (int) (cy - size / 2f), (int) (cx + size / 2f), (int) (cy + size / 2f));
            mMarker.draw(canvas);
        }
    }
}
