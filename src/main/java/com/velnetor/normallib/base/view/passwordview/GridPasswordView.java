/*
 * A six-cell PIN entry. A transparent, cursorless number EditText fills the view and receives the
 * typing, and a row of six equal-width cells drawn over it mirrors the text. Every text change
 * refreshes the cells and then, if a listener is set, reports the new value. Once the length
 * reaches six, it also reports completion.
 */
package com.velnetor.normallib.base.view.passwordview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.watcher.SimpleTextWatcher;

/**
 * 6格密码/验证码输入框：隐藏的输入框接收输入，格子显示圆点（或明文）
 */
public class GridPasswordView extends FrameLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private static final int LENGTH = 6;
    private final EditText mEditText;
    private final TextView[] mCells = new TextView[LENGTH];
    private boolean mVisible;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at LENGTH, so refreshCells never sees more characters than
        // there are cells.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        addView(mEditText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout cells = new LinearLayout(context);
        cells.setOrientation(LinearLayout.HORIZONTAL);
        cells.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
        for (int i = 0; i < LENGTH; i++) {
            mCells[i] = new TextView(context);
            mCells[i].setGravity(Gravity.CENTER);
            mCells[i].setTextSize(20);
            mCells[i].setTextColor(getResources().getColor(R.color.jrmf_rp_black));
            // Width 0 with weight 1 splits the row evenly among the six cells.
            cells.addView(mCells[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(cells, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The cell row is added last, so it sits on top and takes the taps; a click gives focus
        // back to the hidden edit text.
        cells.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                refreshCells();
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    // Completion is checked on every change, so deleting a digit and typing it
                    // again fires onInputFinish again; clearPassword reports an empty
                    // onTextChanged.
                    if (psw.length() == LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    private void refreshCells() {
        String psw = mEditText.getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            // Example: text "12" with mVisible false puts a dot in cells 0 and 1 and blanks cells
            // 2 to 5; with mVisible true, those cells show "1" and "2".
            mCells[i].setText(i < psw.length() ? (mVisible ? String.valueOf(psw.charAt(i)) : "●") : "");
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public String getPassWord() {
        return mEditText.getText().toString();
    }

    public void clearPassword() {
        mEditText.setText("");
    }

    /** true 显示明文（验证码），false 显示圆点 */
    public void setPasswordVisibility(boolean visible) {
        mVisible = visible;
        refreshCells();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void forceInputViewGetFocus() {
        // Focusability is restored first, because requestFocus has no effect on a view that cannot
        // take focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
    }
}
