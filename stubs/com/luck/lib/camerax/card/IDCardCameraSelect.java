/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.card.IDCardCameraSelect): starts the
 * camera screen to photograph an ID card for a result, and reads the photo paths from the result
 * intent (a string list under IMAGE_PATH).
 */
package com.luck.lib.camerax.card;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.PictureCameraActivity;

import java.util.ArrayList;
import java.util.List;

public class IDCardCameraSelect {

    public static final String IMAGE_PATH = "image_path";

    private final Fragment mFragment;

    private IDCardCameraSelect(Fragment fragment) {
        mFragment = fragment;
    }

    public static IDCardCameraSelect create(Fragment fragment) {
        return new IDCardCameraSelect(fragment);
    }

    public void openCamera(int requestCode) {
        mFragment.startActivityForResult(new Intent(mFragment.getContext(), PictureCameraActivity.class), requestCode);
    }

    public static List<String> getImagePath(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(IMAGE_PATH);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
