/*
 * Confirmed wheel choice, as an index into the list.
 */
package com.jalrovia.app.view.wheel.listener;

/**
 * 滚轮选择器确认选择
 */
public interface PickerViewListener {
    void onItemSelected(int position);
}
