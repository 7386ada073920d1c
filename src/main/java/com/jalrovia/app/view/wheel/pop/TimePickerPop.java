/*
 * Bottom popup with a year-month-day DatePicker that starts on today's date. Each wheel change is
 * pushed as a Date to onTimeChanged of whichever listeners are set. The confirm button closes the
 * popup and passes the selected date to onTimeConfirm, and the typed listener also gets the int
 * set by setClickType. Cancel only closes it. setDateRange and setDefaultDate adjust the picker
 * before it is shown.
 */
package com.jalrovia.app.view.wheel.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;

import com.jalrovia.app.R;
import com.jalrovia.app.view.wheel.listener.TimePickerListener;
import com.jalrovia.app.view.wheel.listener.TimePickerTypeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部年月日滚轮，确定后回调选中的日期
 */
public class TimePickerPop extends BasePopupWindow implements View.OnClickListener, DatePicker.OnDateChangedListener {

    private DatePicker mDatePicker;
    private TimePickerListener mTimePickerListener;
    private TimePickerTypeListener mTimePickerTypeListener;
    private int mClickType;

    public TimePickerPop(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_time_picker);
        mDatePicker = (DatePicker) findViewById(R.id.date_picker);
        mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        Calendar now = Calendar.getInstance();
        // Passing this as the change listener is what makes onDateChanged fire. Calendar months
        // count from 0, as DatePicker expects.
        mDatePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), this);
        findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
        findViewById(R.id.tv_picker_confirm).setOnClickListener(this);
    }

    /**
     * 可选的日期范围
     */
    public TimePickerPop setDateRange(Calendar startDate, Calendar endDate) {
        // A null bound leaves that side of the range as it was.
        if (startDate != null) {
            mDatePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            mDatePicker.setMaxDate(endDate.getTimeInMillis());
        }
        return this;
    }

    public TimePickerPop setTimePickerListener(TimePickerListener listener) {
        mTimePickerListener = listener;
        return this;
    }

    public TimePickerPop setTimePickerTypeListener(TimePickerTypeListener listener) {
        mTimePickerTypeListener = listener;
        return this;
    }

    /**
     * 确定时原样回调给 TimePickerTypeListener
     */
    public void setClickType(int clickType) {
        mClickType = clickType;
    }

    /**
     * 默认选中的日期，格式 yyyy-MM-dd；格式不对时不改变
     */
    public void setDefaultDate(String date) {
        Date d;
        try {
            // A null string throws NullPointerException and text that doesn't match throws
            // ParseException; both return and leave the picker unchanged. SimpleDateFormat is
            // lenient by default, so an out-of-range day rolls into the next month instead of
            // failing. A month part of 03 becomes month index 2 in the Calendar below.
            d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        } catch (ParseException | NullPointerException e) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time-of-day fields, so the Date is the start of the chosen day in the
        // default time zone, not today's time carried over.
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        return calendar.getTime();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The date is read back from the picker, not taken from the arguments, and a new Date is
        // built for each listener.
        if (mTimePickerListener != null) {
            mTimePickerListener.onTimeChanged(getDate());
        }
        if (mTimePickerTypeListener != null) {
            mTimePickerTypeListener.onTimeChanged(getDate());
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click; only confirm goes on to notify.
        dismiss();
        if (v.getId() != R.id.tv_picker_confirm) {
            return;
        }
        if (mTimePickerListener != null) {
            mTimePickerListener.onTimeConfirm(getDate(), v);
        }
        if (mTimePickerTypeListener != null) {
            mTimePickerTypeListener.onTimeConfirm(getDate(), v, mClickType);
        }
    }
}
