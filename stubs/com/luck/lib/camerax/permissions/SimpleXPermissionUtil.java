/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.permissions.SimpleXPermissionUtil):
 * opens the app's system settings page, where the user can grant a refused permission.
 */
package com.luck.lib.camerax.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SimpleXPermissionUtil {

    public static void goIntentSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
