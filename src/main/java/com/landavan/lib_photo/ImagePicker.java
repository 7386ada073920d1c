package com.landavan.lib_photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;

import java.util.ArrayList;

/**
 * Entry of the picker: keeps the config and the listener of the current pick and opens
 * ImagePickerActivity.
 */
public class ImagePicker {
    private static ImagePicker sInstance;
    private PickerConfig mPickerConfig = new PickerConfig();
    private OnPickResultListener mOnPickResultListener;

    public static ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    private ImagePicker() {
    }

    public ImagePicker setPickerConfig(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        return this;
    }

    public ImagePicker setOnPickResultListener(OnPickResultListener onPickResultListener) {
        mOnPickResultListener = onPickResultListener;
        return this;
    }

    public void start(Context context) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    PickerConfig getPickerConfig() {
        return mPickerConfig;
    }

    /**
     * Hands the result to the listener once; the listener is dropped afterwards so the caller's
     * screen is not held.
     */
    void onPickResult(ArrayList<MediaBean> result) {
        OnPickResultListener listener = mOnPickResultListener;
        mOnPickResultListener = null;
        if (listener != null) {
            listener.onPickResult(result);
        }
    }

    void clearListener() {
        mOnPickResultListener = null;
    }
}
