/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.interfaces.CameraxEventListener): what
 * the camera screen asks the app to do (pick a video from the album, edit a video).
 */
package com.luck.lib.camerax.interfaces;

import android.app.Activity;
import android.net.Uri;

public interface CameraxEventListener {
    void selectPhoto(Activity activity);

    void startVideoEdit(Activity activity, Uri uri);
}
