/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.edit.VideoEditActivity): the video edit
 * screen, opened with the video's file path under "video_path". There is no editor here, so the
 * screen shows nothing; the run gives its result (RESULT_OK and an intent with "video_path").
 */
package com.luck.lib.camerax.edit;

import android.app.Activity;

public class VideoEditActivity extends Activity {
}
