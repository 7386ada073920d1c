package com.landavan.lib_photo.callback;

import com.landavan.lib_photo.bean.MediaBean;

import java.util.ArrayList;

public interface OnPickResultListener {
    /**
     * Called once with the chosen items, in the order they were chosen; not called on cancel.
     */
    void onPickResult(ArrayList<MediaBean> result);
}
