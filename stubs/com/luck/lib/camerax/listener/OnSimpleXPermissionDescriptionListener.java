/*
 * Stand-in for the app's camerax fork
 * (com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener): shows and removes the
 * explanation of a permission the camera screen asks for.
 */
package com.luck.lib.camerax.listener;

import android.content.Context;
import android.view.ViewGroup;

public interface OnSimpleXPermissionDescriptionListener {
    void onPermissionDescription(Context context, ViewGroup viewGroup, String permission);

    void onDismiss(ViewGroup viewGroup);
}
