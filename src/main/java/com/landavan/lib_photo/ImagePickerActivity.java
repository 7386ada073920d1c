package com.landavan.lib_photo;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Host of the picker; the grid is a Fragment so the camera can be started from it.
 */
public class ImagePickerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ImagePickerFragment())
                    .commit();
        }
    }
}
