/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.SimpleCameraX): starts the camera
 * screen (PictureCameraActivity) for a result. The capture options only matter to a real camera,
 * so they are not kept.
 */
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;

public class SimpleCameraX {

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX setCameraMode(int cameraMode) {
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int videoFrameRate) {
        return this;
    }

    public SimpleCameraX isSavePhoto(boolean isSavePhoto) {
        return this;
    }

    public SimpleCameraX isShowSelectPhoto(boolean isShowSelectPhoto) {
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean isDisplayRecordTime) {
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean isManualFocus) {
        return this;
    }

    public SimpleCameraX isZoomCameraPreview(boolean isZoomPreview) {
        return this;
    }

    public SimpleCameraX setPermissionDeniedListener(OnSimpleXPermissionDeniedListener listener) {
        return this;
    }

    public SimpleCameraX setPermissionDescriptionListener(OnSimpleXPermissionDescriptionListener listener) {
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        return this;
    }

    /**
     * Opens PictureCameraActivity with a bare intent and no extras. The library's builder passes
     * its options to the camera screen, but nothing set on this builder reaches the screen it
     * starts.
     */
    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureCameraActivity.class), requestCode);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(context, PictureCameraActivity.class), requestCode);
    }
}
