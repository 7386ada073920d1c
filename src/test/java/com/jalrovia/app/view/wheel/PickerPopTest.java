/*
 * Drives two popup pickers inside a Robolectric activity and checks what their listeners receive.
 * The wheel test feeds three items with a type tag, turns the NumberPicker to index 2 and
 * confirms. It then reloads a single item and cancels, to show that cancel leaves the captured
 * index alone. The date test bounds the range, sets a click type and a default date string, and
 * confirms once. It then moves the DatePicker by hand and checks that cancel reports nothing while
 * a later confirm reports the new date.
 */
package com.jalrovia.app.view.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.jalrovia.app.R;
import com.jalrovia.app.view.wheel.interfaces.IPickerViewData;
import com.jalrovia.app.view.wheel.pop.PickerViewPop;
import com.jalrovia.app.view.wheel.pop.TimePickerPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The wheel picker and the date picker hand back what was chosen on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerPopTest {

    /**
     * IPickerViewData has a single abstract method, so a lambda returning the text builds an item;
     * that text is what the wheel shows, as the displayed-values check below relies on.
     */
    private static IPickerViewData item(String text) {
        return () -> text;
    }

    @Test
    public void wheelPickerReturnsChosenIndexAndType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the listener lambdas write results, since captured locals must be
        // effectively final; -1 and null mean no callback has fired yet.
        int[] index = {-1};
        String[] type = {null};
        PickerViewPop pop = new PickerViewPop(activity)
                .setPickerViewListener(position -> index[0] = position)
                .setPickerViewTypeListener((position, t) -> type[0] = t);
        List<IPickerViewData> list = Arrays.asList(item("男"), item("女"), item("保密"));
        pop.setNewData(list, "SexType");
        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();

        NumberPicker picker = pop.findViewById(R.id.picker_view);
        assertEquals("女", picker.getDisplayedValues()[1]);
        // Index 2 picks the third item; the confirm click must report that position together with
        // the type tag given to setNewData.
        picker.setValue(2);
        pop.findViewById(R.id.tv_picker_confirm).performClick();
        assertEquals(2, index[0]);
        assertEquals("SexType", type[0]);

        // cancel hands nothing back
        index[0] = -1;
        // The same popup is reused with the one-argument setNewData; index is reset first, so any
        // callback fired by cancel would show as a change from -1.
        pop.setNewData(Arrays.asList(item("全部")));
        pop.showPopupWindow();
        pop.findViewById(R.id.tv_picker_cancel).performClick();
        assertEquals(-1, index[0]);
    }

    @Test
    public void timePickerReturnsChosenDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] confirmed = {null};
        int[] clickType = {-1};
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900; the range runs from
        // there to now and so contains the 1990 default.
        start.set(1900, 0, 1);
        TimePickerPop pop = new TimePickerPop(activity)
                .setDateRange(start, Calendar.getInstance())
                .setTimePickerTypeListener(new com.jalrovia.app.view.wheel.listener.TimePickerTypeListener() {
                    @Override
                    public void onTimeConfirm(Date date, android.view.View v, int type) {
                        confirmed[0] = date;
                        clickType[0] = type;
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                    }
                });
        // The click type set here comes back unchanged as the third argument of onTimeConfirm,
        // checked below as 1.
        pop.setClickType(1);
        pop.setDefaultDate("1990-05-20");
        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        pop.findViewById(R.id.tv_picker_confirm).performClick();
        // Locale.ROOT keeps the formatted digits independent of the device locale, so the string
        // comparison is stable.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        assertEquals("1990-05-20", format.format(confirmed[0]));
        assertEquals(1, clickType[0]);

        // the wheel moved by hand
        confirmed[0] = null;
        DatePicker datePicker = pop.findViewById(R.id.date_picker);
        // DatePicker months are zero-based too: month 1 is February, so the date confirmed below
        // formats as 2001-02-03.
        datePicker.updateDate(2001, 1, 3);
        // Cancel after the manual change must not call onTimeConfirm, leaving confirmed null; the
        // popup still answers the confirm click that follows.
        pop.findViewById(R.id.tv_picker_cancel).performClick();
        assertNull(confirmed[0]);
        pop.findViewById(R.id.tv_picker_confirm).performClick();
        assertEquals("2001-02-03", format.format(confirmed[0]));
    }
}
