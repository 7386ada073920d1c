/*
 * Runs the image picker end to end under Robolectric against FakeMediaProvider rows. start
 * configures the ImagePicker singleton and launches it from a host activity. openPicker builds the
 * ImagePickerActivity from the intent that launch queued. settle idles the main looper and lays
 * the window out at 1080x1920, so the grid's view holders exist. choose and done tap an item's
 * select mark and the done button; the result listener stores the picked list in mResult, which
 * stays null when nothing is delivered.
 */
package com.landavan.lib_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;
import com.luck.lib.camerax.PictureCameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    private Application mApp;
    private ArrayList<MediaBean> mResult;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        FakeMediaProvider.setup();
        // Granted up front, so any permission check the picker makes finds them held.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private void start(PickerConfig config) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener writes into mResult; tests read it after done or a camera result, and null
        // means no callback ran.
        ImagePicker.getInstance().setPickerConfig(config).setOnPickResultListener(new OnPickResultListener() {
            @Override
            public void onPickResult(ArrayList<MediaBean> result) {
                mResult = result;
            }
        }).start(host);
    }

    /**
     * Opens the picker the last ImagePicker.start asked for and lays out its grid.
     */
    public static ImagePickerActivity openPicker() {
        // Takes the intent that ImagePicker.start queued on the application and asserts it targets
        // ImagePickerActivity before building that activity from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), intent.getComponent().getClassName());
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        settle(activity);
        return activity;
    }

    public static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // RecyclerView creates view holders only after a measure and layout pass; without it
        // findViewHolderForAdapterPosition would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    public static View item(Activity activity, int position) {
        // A holder exists only for positions laid out by settle; a position not on screen gives
        // null and this line throws.
        return grid(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the choose mark of the grid item at position.
     */
    public static void choose(Activity activity, int position) {
        item(activity, position).findViewById(R.id.tv_select).performClick();
        // Settled again so the grid rebinds after the selection changes.
        settle(activity);
    }

    public static void done(Activity activity) {
        activity.findViewById(R.id.tv_done).performClick();
        // The main looper is idled so work posted by the done click runs before the test reads
        // mResult.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickOnePhoto() {
        // date_added orders the grid newest first, so b (200) comes before a (100).
        FakeMediaProvider.add(mApp, false, "/sdcard/DCIM/a.jpg", 100);
        FakeMediaProvider.add(mApp, false, "/sdcard/DCIM/b.jpg", 200);
        FakeMediaProvider.add(mApp, true, "/sdcard/DCIM/v.mp4", 300);
        start(new PickerConfig().setMaxPickCount(1).setShowCamera(true));
        ImagePickerActivity picker = openPicker();

        // camera tile + the two images, newest first; the video is not listed
        assertEquals(3, grid(picker).getAdapter().getItemCount());
        // Position 0 is the camera tile, so 1 is b and 2 is a; the second tap replaces b, and a
        // comes back as row id 1.
        choose(picker, 1);
        choose(picker, 2); // single pick: the second choice replaces the first
        assertNull(mResult);
        done(picker);

        assertEquals(1, mResult.size());
        assertEquals("/sdcard/DCIM/a.jpg", mResult.get(0).path);
        assertEquals("content://media/external/images/media/1", mResult.get(0).uri.toString());
        assertTrue(!mResult.get(0).isVideo());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickSeveralPhotos() {
        // Dates 0 to 3 make p3 the newest, so grid positions 0 to 3 hold p3, p2, p1 and p0.
        for (int i = 0; i < 4; i++) {
            FakeMediaProvider.add(mApp, false, "/sdcard/DCIM/p" + i + ".jpg", i);
        }
        start(new PickerConfig().setMaxPickCount(3));
        ImagePickerActivity picker = openPicker();

        assertEquals(4, grid(picker).getAdapter().getItemCount());
        // Taps at 3, 0 and 1 choose p0, p3 and p2 in that order, which is the order of the result;
        // the tap at 2 (p1) would exceed the limit of 3.
        choose(picker, 3);
        choose(picker, 0);
        choose(picker, 1);
        choose(picker, 2); // a fourth is refused
        assertEquals("最多只能选择3个", ShadowToast.getTextOfLatestToast());
        // The done label shows the chosen count over the limit.
        assertEquals("完成(3/3)", ((android.widget.TextView) picker.findViewById(R.id.tv_done)).getText().toString());
        done(picker);

        assertEquals(3, mResult.size());
        assertEquals("/sdcard/DCIM/p0.jpg", mResult.get(0).path);
        assertEquals("/sdcard/DCIM/p3.jpg", mResult.get(1).path);
        assertEquals("/sdcard/DCIM/p2.jpg", mResult.get(2).path);
    }

    @Test
    public void pickOnlyVideos() {
        FakeMediaProvider.add(mApp, false, "/sdcard/DCIM/a.jpg", 100);
        FakeMediaProvider.add(mApp, true, "/sdcard/DCIM/v1.mp4", 200);
        FakeMediaProvider.add(mApp, true, "/sdcard/DCIM/v2.mp4", 300);
        start(new PickerConfig().setMaxPickCount(1).setOnlyVideo(true));
        ImagePickerActivity picker = openPicker();

        // With onlyVideo the image row is left out and no camera tile is configured, leaving two
        // videos, with v2 first as the newer.
        assertEquals(2, grid(picker).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(picker, 0).findViewById(R.id.tv_video).getVisibility());

        // a tap on the picture opens the preview at that item, a tap on the preview closes it
        item(picker, 1).performClick();
        settle(picker);
        androidx.viewpager2.widget.ViewPager2 preview = picker.findViewById(R.id.vp_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Tapping the item body rather than tv_select opens the preview at position 1 without
        // choosing that item.
        assertEquals(1, preview.getCurrentItem());

        // Position 1 is v1 (date 200), the older video.
        choose(picker, 1);
        done(picker);
        assertEquals(1, mResult.size());
        assertEquals("/sdcard/DCIM/v1.mp4", mResult.get(0).path);
        assertTrue(mResult.get(0).isVideo());
        assertNotNull(mResult.get(0).uri);
    }

    @Test
    public void takePhotoFromCameraTile() {
        FakeMediaProvider.add(mApp, false, "/sdcard/DCIM/a.jpg", 100);
        start(new PickerConfig().setMaxPickCount(1).setShowCamera(true));
        ImagePickerActivity picker = openPicker();

        // Position 0 is the camera tile; its click starts PictureCameraActivity for a result.
        item(picker, 0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(PictureCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // the camera hands back the file it wrote
        Intent data = new Intent().putExtra("image_path", "/sdcard/DCIM/Camera/shot.jpg");
        // The result is delivered under the camera's own intent; the picker returns the written
        // path as a file Uri and finishes without a done tap.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mResult.size());
        assertEquals("/sdcard/DCIM/Camera/shot.jpg", mResult.get(0).path);
        assertEquals("file:///sdcard/DCIM/Camera/shot.jpg", mResult.get(0).uri.toString());
        assertTrue(!mResult.get(0).isVideo());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void backGivesNoResult() {
        FakeMediaProvider.add(mApp, false, "/sdcard/DCIM/a.jpg", 100);
        // Default config: the choice at position 0 is made, but back closes the picker without
        // calling the listener.
        start(new PickerConfig());
        ImagePickerActivity picker = openPicker();
        choose(picker, 0);
        picker.findViewById(R.id.tv_back).performClick();
        assertTrue(picker.isFinishing());
        assertNull(mResult);
    }
}
