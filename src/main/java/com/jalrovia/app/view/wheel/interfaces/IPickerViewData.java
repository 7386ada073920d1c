/*
 * One wheel item, giving the text the wheel shows.
 */
package com.jalrovia.app.view.wheel.interfaces;

/**
 * 滚轮选择器的一项，返回显示的文字
 */
public interface IPickerViewData {
    String getPickerViewText();
}
