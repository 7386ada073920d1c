/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.CameraImageEngine): how the camera
 * screen loads an image into a view.
 */
package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
