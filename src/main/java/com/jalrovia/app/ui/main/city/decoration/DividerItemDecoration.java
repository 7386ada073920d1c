/*
 * Reserves one pixel under each RecyclerView child and paints it in the divider color across the
 * parent's padded width.
 */
package com.jalrovia.app.ui.main.city.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovia.app.R;

/**
 * 城市列表每项下面的分割线（1px）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight = 1;

    public DividerItemDecoration(Context context) {
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.main_city_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The height is reserved as a bottom offset, which gives onDraw room so the line does not
        // cover the item.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Draws just below the child's bottom margin. For example, a child ending at 120px
            // with a 4px margin gets a line from 124 to 125.
            final int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
