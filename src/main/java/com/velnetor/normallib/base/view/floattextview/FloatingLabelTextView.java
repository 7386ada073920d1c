/*
 * A vertical pair of a small label over a single-line edit text, both showing the android:hint
 * read from the attributes. Focus changes and text edits on the inner edit text both call
 * updateLabel. updateLabel shows the label when focus(true) has pinned it, when the field is
 * focused or when it holds text.
 */
package com.velnetor.normallib.base.view.floattextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.watcher.SimpleTextWatcher;

/**
 * 浮动标签输入框：有焦点或有内容时标签浮在输入框上方
 */
public class FloatingLabelTextView extends LinearLayout {

    private final TextView mLabel;
    private final EditText mEditText;
    private boolean mFocus;

    public FloatingLabelTextView(Context context) {
        this(context, null);
    }

    public FloatingLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Reads only android:hint; if it is missing, both the label and the hint stay empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        mLabel = new TextView(context);
        mLabel.setText(hint);
        mLabel.setTextSize(12);
        mLabel.setTextColor(getResources().getColor(R.color.color_959595));
        // INVISIBLE rather than GONE keeps the label's height reserved, so the input does not
        // shift when the label appears.
        mLabel.setVisibility(INVISIBLE);
        addView(mLabel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mEditText = new EditText(context);
        mEditText.setHint(hint);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(15);
        mEditText.setBackgroundColor(0);
        addView(mEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A caller that replaces this focus listener through getEditText stops the label from
        // reacting to focus.
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateLabel();
            }
        });
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateLabel();
            }
        });
    }

    private void updateLabel() {
        boolean floating = mFocus || mEditText.hasFocus() || mEditText.getText().length() > 0;
        mLabel.setVisibility(floating ? VISIBLE : INVISIBLE);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(String text) {
        // Moves the cursor to the end of the new text; a null text skips setSelection.
        mEditText.setText(text);
        if (text != null) {
            mEditText.setSelection(text.length());
        }
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    /** 标签常浮 */
    public void focus(boolean focus) {
        mFocus = focus;
        updateLabel();
    }
}
