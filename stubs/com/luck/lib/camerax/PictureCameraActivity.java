/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax): the camera screen. There is no
 * camera here, so the screen shows nothing; what a camera would hand back (a result code and an
 * intent with "video_path"/"image_path", or the card camera's paths) is given by the run as this
 * screen's result. A result of the video edit screen it opened is passed on as its own.
 */
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Intent;

public class PictureCameraActivity extends Activity {

    // request code of the video edit screen (see the app's CameraxLibHelper)
    private static final int REQUEST_VIDEO_EDIT = 20001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_EDIT && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
