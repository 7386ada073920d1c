/*
 * Date wheel: like TimePickerListener, with the setClickType value added on confirm.
 */
package com.jalrovia.app.view.wheel.listener;

import android.view.View;

import java.util.Date;

/**
 * 日期选择器，确认时带上 setClickType 设置的类型
 */
public interface TimePickerTypeListener {
    void onTimeConfirm(Date date, View v, int clickType);

    void onTimeChanged(Date date);
}
