/*
 * Confirmed wheel choice, plus the type string given to setNewData.
 */
package com.jalrovia.app.view.wheel.listener;

/**
 * 滚轮选择器确认选择，带上 setNewData 传入的类型
 */
public interface PickerViewTypeListener {
    void onItemSelected(int position, String type);
}
