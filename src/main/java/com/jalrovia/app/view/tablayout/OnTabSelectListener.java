/*
 * Callbacks for SlidingTabLayout tab clicks, given the clicked tab's index.
 */
package com.jalrovia.app.view.tablayout;

/**
 * 标签选中 / 再次点击已选中的标签
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
