/*
 * Connects the CameraX library to the app's picker and video editor by registering one static
 * event listener when init runs. A gallery pick of a single video and a direct edit request both
 * end in the same helper. That helper turns the Uri into a path and opens VideoEditActivity for a
 * result.
 */
package com.jalrovia.app.util.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.base.util.PicPathUtil;
import com.luck.lib.camerax.edit.VideoEditActivity;
import com.luck.lib.camerax.imp.CameraxLibImpl;
import com.luck.lib.camerax.interfaces.CameraxEventListener;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.PickerConfig;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;

import java.util.ArrayList;

/**
 * 对短视频相关初始化赋值、界面跳转统一管理
 */
public class CameraxLibHelper {

    public static void init() {
        setCameraxEventListener();
    }

    /**
     * CameraxLib相关事件监听
     */
    private static void setCameraxEventListener() {
        CameraxLibImpl.setCameraxEventListener(new CameraxEventListener() {

            @Override
            public void selectPhoto(Activity activity) {
                // The picker is limited to one video, so the result handler reads only the first
                // item of the returned list.
                PickerConfig pickerConfig = new PickerConfig()
                        .setMaxPickCount(1)
                        .setOnlyVideo(true);
                ImagePicker.getInstance()
                        .setPickerConfig(pickerConfig)
                        .setOnPickResultListener(new OnPickResultListener() {
                            @Override
                            public void onPickResult(ArrayList<MediaBean> result) {
                                Uri uri = result.get(0).uri;
                                // A picked video takes the same route as a direct edit request, so
                                // both open the editor identically.
                                startVideoEditActivity(activity, uri);
                            }
                        })
                        .start(activity);
            }

            @Override
            public void startVideoEdit(Activity activity, Uri uri) {
                startVideoEditActivity(activity, uri);
            }
        });
    }

    private static void startVideoEditActivity(Activity activity, Uri uri) {
        // Resolves the Uri to a path string, which the editor receives under the key video_path;
        // the launching activity gets the editor's outcome in onActivityResult with request code
        // 20001.
        String mPath = PicPathUtil.getRealPathFromUriAboveApi19(activity, uri);
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("video_path", mPath);
        activity.startActivityForResult(intent, 20001);
    }
}
