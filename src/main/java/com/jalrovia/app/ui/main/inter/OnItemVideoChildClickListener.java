package com.jalrovia.app.ui.main.inter;

import android.view.View;

/**
 * 视频item点击事件
 */
public interface OnItemVideoChildClickListener {

    /**
     * 单条item点击事件
     */
    void onItemVideoChildClick(View view, int position);

}
