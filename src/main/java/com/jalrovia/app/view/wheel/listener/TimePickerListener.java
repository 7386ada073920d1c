/*
 * Date wheel: the date on confirm and on every change.
 */
package com.jalrovia.app.view.wheel.listener;

import android.view.View;

import java.util.Date;

/**
 * 日期选择器
 */
public interface TimePickerListener {
    void onTimeConfirm(Date date, View v);

    void onTimeChanged(Date date);
}
