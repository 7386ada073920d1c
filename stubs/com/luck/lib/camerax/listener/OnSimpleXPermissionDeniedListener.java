/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener):
 * told when the camera screen is refused a permission.
 */
package com.luck.lib.camerax.listener;

import android.content.Context;

public interface OnSimpleXPermissionDeniedListener {
    void onDenied(Context context, String permission, int requestCode);
}
