/*
 * Draws pinyin-initial section headers for a city list in a RecyclerView. getItemOffsets opens a
 * gap of mSectionHeight above every item whose section differs from the item before it. onDraw
 * paints the header into that gap. onDrawOver paints the first visible item's section again at the
 * list's top padding, so it stays pinned while the list scrolls. Items are read from mData by
 * layout position, so mData must stay in the same order as the adapter's items.
 */
package com.jalrovia.app.ui.main.city.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.city.bean.CityListBean;

import java.util.List;

/**
 * 城市列表分组标题（拼音首字母）
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared with the adapter. Layout positions index straight into it, and each item's
     * getSection() gives the header text.
     */
    private List<CityListBean> mData;
    private Paint mBgPaint;
    private Paint mTextPaint;
    private Rect mBounds;
    private int mSectionHeight;
    private int mTextOffsetX;

    public SectionItemDecoration(Context context, List<CityListBean> data) {
        this.mData = data;
        mBgPaint = new Paint();
        mBgPaint.setColor(context.getResources().getColor(R.color.main_city_section_bg));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mTextPaint.setColor(context.getResources().getColor(R.color.color999999));

        mBounds = new Rect();
        // 28dp converted to pixels, for example 84px at density 3. It is both the gap reserved
        // above a section start and the height of the header box drawn.
        mSectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mTextOffsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isSectionStart(position)) {
                // The header sits in the gap opened by getItemOffsets. Its top is the child's top,
                // minus its top margin, minus the header height.
                drawSection(c, left, right, child.getTop() - params.topMargin - mSectionHeight, mData.get(position).getSection());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //顶部悬停的标题
        if (mData == null || mData.isEmpty() || parent.getChildCount() == 0) {
            return;
        }
        // The first child is the topmost visible item, so its section is the one pinned. Drawing
        // over the content hides the scrolling header underneath it.
        View child = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
        if (position < 0 || position >= mData.size()) {
            return;
        }
        drawSection(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop(), mData.get(position).getSection());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isSectionStart(position)) {
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    private boolean isSectionStart(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        // Position 0 always starts a section. Otherwise an item starts one when its section
        // differs from the previous item's: a "B" after an "A" starts one, a second "B" does not.
        // TextUtils.equals treats two nulls as equal.
        return position == 0 || !TextUtils.equals(mData.get(position).getSection(), mData.get(position - 1).getSection());
    }

    private void drawSection(Canvas c, int left, int right, int top, String section) {
        c.drawRect(left, top, right, top + mSectionHeight, mBgPaint);
        // The text height centres the glyphs: baseline = top + half the box + half the text
        // height. An 84px box with 30px-tall text puts the baseline 57px below top. section must
        // not be null, since its length is read.
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        c.drawText(section, left + mTextOffsetX, top + mSectionHeight / 2f + mBounds.height() / 2f, mTextPaint);
    }
}
