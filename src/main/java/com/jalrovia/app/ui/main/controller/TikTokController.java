/*
 * Video controller with no layout of its own (layout id 0) that turns off the mobile network
 * warning, so playback never stops for that prompt.
 */
package com.jalrovia.app.ui.main.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 短视频的控制器：没有自己的布局，界面由添加的控制组件提供
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        //不显示移动网络提示
        return false;
    }
}
