/*
 * Bottom popup with a single NumberPicker wheel for choosing one item from a list. setNewData
 * fills the wheel with each item's display text and stores an optional type string. The confirm
 * button closes the popup and reports the wheel's index to each listener that is set. Cancel only
 * closes it.
 */
package com.jalrovia.app.view.wheel.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import com.jalrovia.app.R;
import com.jalrovia.app.view.wheel.interfaces.IPickerViewData;
import com.jalrovia.app.view.wheel.listener.PickerViewListener;
import com.jalrovia.app.view.wheel.listener.PickerViewTypeListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部滚轮单选，确定后回调选中的下标
 */
public class PickerViewPop extends BasePopupWindow implements View.OnClickListener {

    private NumberPicker mPicker;
    private PickerViewListener mPickerViewListener;
    private PickerViewTypeListener mPickerViewTypeListener;
    private int mSize;
    private String mType;

    public PickerViewPop(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_picker_view);
        mPicker = (NumberPicker) findViewById(R.id.picker_view);
        // Keeps the wheel's inner text field from taking focus, so entries can't be typed into or
        // edited.
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
        findViewById(R.id.tv_picker_confirm).setOnClickListener(this);
    }

    public PickerViewPop setPickerViewListener(PickerViewListener listener) {
        mPickerViewListener = listener;
        return this;
    }

    public PickerViewPop setPickerViewTypeListener(PickerViewTypeListener listener) {
        mPickerViewTypeListener = listener;
        return this;
    }

    public PickerViewPop setPickerData(List<? extends IPickerViewData> list) {
        setNewData(list);
        return this;
    }

    public void setNewData(List<? extends IPickerViewData> list) {
        setNewData(list, null);
    }

    /**
     * @param type 确定时原样回调给 PickerViewTypeListener
     */
    public void setNewData(List<? extends IPickerViewData> list, String type) {
        mType = type;
        mSize = list == null ? 0 : list.size();
        // The array has at least one slot: an empty or null list shows a single blank entry, and
        // because mSize stays 0, confirm reports nothing.
        String[] values = new String[Math.max(mSize, 1)];
        values[0] = "";
        for (int i = 0; i < mSize; i++) {
            values[i] = list.get(i).getPickerViewText();
        }
        // 先清空显示的文字，否则数量变少时 setMaxValue 会越界
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(values.length - 1);
        mPicker.setDisplayedValues(values);
        // Each new list starts at its first item, and with wrapping off the wheel stops at both
        // ends.
        mPicker.setValue(0);
        mPicker.setWrapSelectorWheel(false);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The popup closes on every click; only confirm with a non-empty list goes on to report a
        // choice.
        if (v.getId() != R.id.tv_picker_confirm || mSize == 0) {
            return;
        }
        // The wheel's range is 0 to size−1, so its value is the list index; the third item gives
        // 2.
        int position = mPicker.getValue();
        if (mPickerViewListener != null) {
            mPickerViewListener.onItemSelected(position);
        }
        if (mPickerViewTypeListener != null) {
            mPickerViewTypeListener.onItemSelected(position, mType);
        }
    }
}
