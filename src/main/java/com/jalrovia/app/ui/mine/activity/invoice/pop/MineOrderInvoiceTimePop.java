/*
 * A popup that lets the user choose a start date and an end date. Each date is held as yyyy-MM-dd
 * text in its own TextView. Tapping either field opens one shared date picker, and its confirm
 * callback writes the chosen date into the start field (type 0) or the end field (any other type).
 * Reset clears both fields. OK is passed to the caller's listener, which reads the dates back
 * through getTime.
 */
package com.jalrovia.app.ui.mine.activity.invoice.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.util.DateUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.view.wheel.listener.TimePickerTypeListener;
import com.jalrovia.app.view.wheel.pop.TimePickerPop;

import java.util.Calendar;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class MineOrderInvoiceTimePop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TimePickerPop mTimePickerPop;


    public MineOrderInvoiceTimePop(Activity context, View.OnClickListener listener) {
        super(context);
        mContext = context;
        setContentView(R.layout.pop_mine_order_invoice_time);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        // The field that was tapped becomes the picker's click type: 1 for the end date, 0 for the
        // start date.
        switch (view.getId()) {
            case R.id.tv_end_time:
                initTimePicker(1);
                break;
            case R.id.tv_start_time:
                initTimePicker(0);
                break;
            // Only the text is cleared. The picker keeps its last click type until the next tap
            // sets it again.
            case R.id.tv_reset:
                mTvStartTime.setText("");
                mTvEndTime.setText("");
                break;
        }
    }

    /**
     * The picker is created once, on first use, and reused after that. Because of this, its date
     * range and confirm listener are fixed at creation, and each call only updates the click type
     * and the default date before showing it.
     */
    private void initTimePicker(int clickType) {
        if (mTimePickerPop == null) {
            // The earliest selectable date comes from DateUtil.getOldDate(-30), parsed as
            // yyyy-MM-dd. If parsing returns null, the range starts at Calendar month 0, day 1 of
            // 1900, which is 1 January 1900.
            Date dt = DateUtil.stringToDate(DateUtil.getOldDate(-30), "yyyy-MM-dd");
            Calendar startDate = Calendar.getInstance();
            if (dt != null) {
                startDate.setTime(dt);
            } else {
                startDate.set(1900, 0, 1);
            }
            Calendar endDate = Calendar.getInstance();
            // Only the year, month and day are set. The time of day stays as it was when the
            // Calendar was created.
            endDate.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
            mTimePickerPop = new TimePickerPop(mContext)
                    .setDateRange(startDate, endDate)
                    .setTimePickerTypeListener(new TimePickerTypeListener() {
                        @Override
                        public void onTimeConfirm(Date date, View v, int clickType) {
                            String chooseData = DateUtil.getTime(date, "yyyy-MM-dd");
                            if (clickType == 0) {
                                mTvStartTime.setText(chooseData);
                            } else {
                                mTvEndTime.setText(chooseData);
                            }
                        }

                        @Override
                        public void onTimeChanged(Date date) {

                        }
                    });
        }
        mTimePickerPop.setClickType(clickType);
        // Every opening starts the wheel at today's date, not at the date already shown in the
        // field.
        mTimePickerPop.setDefaultDate(DateUtil.getCurrentTime("yyyy-MM-dd"));
        mTimePickerPop.showPopupWindow();
    }

    /**
     * A type of 0 reads the start field, and any other value reads the end field. The result is
     * whatever UIUtil.getText returns for the text, which can be empty before a date is chosen or
     * after a reset.
     */
    public String getTime(int clickType) {
        TextView textView = clickType == 0 ? mTvStartTime : mTvEndTime;
        return UIUtil.getText(textView);
    }


}
