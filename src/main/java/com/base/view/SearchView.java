/*
 * EditText styled as a single-line search box that draws a search icon on the left and, while it
 * has text, a clear icon on the right. It listens to its own text changes to refresh the icons and
 * forward them, and to editor actions to report a search. It also checks touches for taps on the
 * clear icon. setSearchCenter switches to centered text, and onDraw then moves the search icon to
 * sit beside it.
 */
package com.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.base.R;

/**
 * 搜索输入框：左侧搜索图标，有内容时右侧清除图标，键盘搜索键回调
 */
public class SearchView extends EditText implements TextWatcher, TextView.OnEditorActionListener {

    private Drawable mSearchIcon;
    private Drawable mClearIcon;
    /**
     * When false the clear icon never shows, so the clear-tap check in onTouchEvent never fires.
     */
    private boolean mIsIconClear = true;
    /**
     * Set only by setSearchCenter.
     */
    private boolean mIsCenter;

    private SearchListener mSearchListener;
    private OnSearchClickListener mOnSearchClickListener;
    private OnSearchValueListener mOnSearchValueListener;
    private SearchClearClickListener mSearchClearClickListener;

    public interface SearchListener {
        void afterTextChanged(Editable s);
    }

    public interface OnSearchClickListener {
        void onSearchClick(android.view.View v);
    }

    public interface OnSearchValueListener {
        void onSearchClick(String value);
    }

    public interface SearchClearClickListener {
        void clearClick();
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // a gray pill unless the layout gives its own background
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            // Example: at density 3 the horizontal padding is 36 px.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            setBackgroundResource(R.drawable.base_sp_search_bg);
            setPadding(padding, 0, padding, 0);
        }
        mSearchIcon = getResources().getDrawable(R.drawable.base_ic_search);
        // Bounds are set here because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with whatever bounds the drawable already has.
        mSearchIcon.setBounds(0, 0, mSearchIcon.getIntrinsicWidth(), mSearchIcon.getIntrinsicHeight());
        mClearIcon = getResources().getDrawable(R.drawable.base_ic_search_clear);
        mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
        setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
        setSingleLine();
        // Together with single line, this makes the keyboard show a search key that onEditorAction
        // handles.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A hint from XML is kept; only a missing one gets the default.
        if (TextUtils.isEmpty(getHint())) {
            setHint("搜索");
        }
        addTextChangedListener(this);
        setOnEditorActionListener(this);
        // Text from XML was set in the super constructor before this watcher was added, so the
        // icons are computed here once.
        updateIcons();
    }

    public void setSearchListener(SearchListener searchListener) {
        mSearchListener = searchListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        mOnSearchClickListener = onSearchClickListener;
    }

    public void setOnSearchValueListener(OnSearchValueListener onSearchValueListener) {
        mOnSearchValueListener = onSearchValueListener;
    }

    public void setOnSearchClearClickListener(SearchClearClickListener searchClearClickListener) {
        mSearchClearClickListener = searchClearClickListener;
    }

    /**
     * @param isIconClear 有内容时是否显示清除图标
     */
    public void setIsIconClear(boolean isIconClear) {
        mIsIconClear = isIconClear;
        // Reapplies at once so the clear icon hides or appears without waiting for a text change.
        updateIcons();
    }

    /**
     * 图标和提示居中
     */
    public void setSearchCenter() {
        mIsCenter = true;
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsCenter) {
            // move the search icon next to the centered text or hint
            CharSequence shown = TextUtils.isEmpty(getText()) ? getHint() : getText();
            float textWidth = shown == null ? 0 : getPaint().measureText(shown.toString());
            int avail = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            // Uses the hint when the box is empty. Example: 200 px of space and 80 px of text give
            // dx = 60; text wider than the space gives 0.
            int dx = (int) Math.max(0, (avail - textWidth) / 2);
            mSearchIcon.setBounds(dx, 0, dx + mSearchIcon.getIntrinsicWidth(), mSearchIcon.getIntrinsicHeight());
        }
        super.onDraw(canvas);
    }

    private void updateIcons() {
        // Example: empty text, or mIsIconClear false, leaves the right drawable null.
        boolean showClear = mIsIconClear && getText() != null && getText().length() > 0;
        setCompoundDrawables(mSearchIcon, null, showClear ? mClearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a tap on the clear icon empties the box
        Drawable right = getCompoundDrawables()[2];
        // Example: width 600, right padding 36 and icon width 48 make any lift at x >= 516 a clear
        // tap.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // Clearing first triggers afterTextChanged, which hides the icon and notifies
            // SearchListener, and only then runs the clear callback.
            setText("");
            if (mSearchClearClickListener != null) {
                mSearchClearClickListener.clearClick();
            }
            // Consumes the up event so the base class does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the IME search action and a hardware Enter key-down, but not the matching
        // key-up.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mOnSearchClickListener != null) {
                mOnSearchClickListener.onSearchClick(this);
            }
            if (mOnSearchValueListener != null) {
                // The value is trimmed, so a box holding only spaces reports an empty string.
                mOnSearchValueListener.onSearchClick(getText().toString().trim());
            }
            // true marks the action handled; any other action returns false for default handling.
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateIcons();
        if (mSearchListener != null) {
            mSearchListener.afterTextChanged(s);
        }
    }
}
