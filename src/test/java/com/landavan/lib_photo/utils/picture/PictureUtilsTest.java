/*
 * Exercises PictureUtils on a bare activity whose only view is a RecyclerView with the id
 * R.id.recycler, with three FakeMediaProvider images behind it. pickTwo builds the grid, taps the
 * lone add cell to launch the image picker and chooses b then a through ImagePickerTest's helpers.
 * It then settles the host, so the grid shows both pictures followed by the add cell. The tests
 * check preview, deletion and drag reordering against the lists PictureUtils exposes and the
 * change count kept in mChanges.
 */
package com.landavan.lib_photo.utils.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseApp;
import com.landavan.lib_photo.FakeMediaProvider;
import com.landavan.lib_photo.ImagePickerActivity;
import com.landavan.lib_photo.ImagePickerTest;
import com.landavan.lib_photo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The picture grid as the evaluation screen uses it: new PictureUtils(activity, false) over the
 * activity's R.id.recycler.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureUtilsTest {
    private Activity mActivity;
    private RecyclerView mRecycler;
    private int mChanges;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // what BaseApp.onCreate sets when the app's own Application runs (GlideUtils reads it)
        if (BaseApp.sContext == null) {
            // Set only when empty, so a value already in place is kept.
            BaseApp.sContext = app;
        }
        FakeMediaProvider.setup();
        // Only image reading is granted, which is all this grid lists.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FakeMediaProvider.add(app, false, "/sdcard/DCIM/a.jpg", 100);
        FakeMediaProvider.add(app, false, "/sdcard/DCIM/b.jpg", 200);
        FakeMediaProvider.add(app, false, "/sdcard/DCIM/c.jpg", 300);

        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mRecycler = new RecyclerView(mActivity);
        // The id is set before PictureUtils is constructed over this activity.
        mRecycler.setId(R.id.recycler);
        mActivity.setContentView(mRecycler);
    }

    private View cell(int position) {
        return mRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fills the grid through the add cell and the picker: b, then a.
     */
    private PictureUtils pickTwo() {
        PictureUtils pictureUtils = new PictureUtils(mActivity, false);
        pictureUtils.setOnAdapterDataChangeListener(new PictureUtils.OnAdapterDataChangeListener() {
            @Override
            public void onChangeListener() {
                mChanges++;
            }
        });
        ImagePickerTest.settle(mActivity);
        // Before any pick the grid holds only the add cell, which hides its delete button.
        assertEquals(1, mRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, cell(0).findViewById(R.id.iv_del).getVisibility());

        // Tapping the add cell starts ImagePickerActivity, which openPicker builds from the queued
        // intent.
        cell(0).performClick();
        ImagePickerActivity picker = ImagePickerTest.openPicker();
        // camera tile first, then c, b, a
        assertEquals(4, ImagePickerTest.grid(picker).getAdapter().getItemCount());
        // Behind the camera tile and c, positions 2 and 3 are b and a; they are chosen in that
        // order, which is the order the grid receives.
        ImagePickerTest.choose(picker, 2);
        ImagePickerTest.choose(picker, 3);
        ImagePickerTest.done(picker);
        // The host is settled so it lays out the rebuilt grid after the picker's result.
        ImagePickerTest.settle(mActivity);
        return pictureUtils;
    }

    @Test
    public void showAndPreviewPickedPictures() {
        PictureUtils pictureUtils = pickTwo();

        // two pictures and the add cell; pictures show their delete button
        assertEquals(3, mRecycler.getAdapter().getItemCount());
        // Cell 2 is the add cell, after the two pictures.
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.iv_del).getVisibility());
        assertEquals(View.GONE, cell(2).findViewById(R.id.iv_del).getVisibility());
        assertTrue(mChanges > 0);
        assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg"), pictureUtils.getPicStringList());
        assertEquals(2, pictureUtils.getPathPicList().size());

        // Cell 1 is a, the second picture, so the preview counter reads 2/2.
        cell(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(preview);
        assertTrue(preview.isShowing());
        // the big picture opens at the tapped one
        android.widget.TextView number = preview.getContentView().findViewById(com.base.R.id.tv_number);
        assertEquals("2/2", number.getText().toString());
    }

    @Test
    public void deletePicture() {
        PictureUtils pictureUtils = pickTwo();
        // A snapshot, so only changes caused by the delete are compared.
        int changes = mChanges;

        // Deleting cell 0 removes b, leaving a and the add cell.
        cell(0).findViewById(R.id.iv_del).performClick();
        ImagePickerTest.settle(mActivity);

        assertEquals(2, mRecycler.getAdapter().getItemCount());
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), pictureUtils.getPicStringList());
        assertTrue(mChanges > changes);
    }

    @Test
    public void reorderPictures() {
        PictureUtils pictureUtils = pickTwo();
        List<Uri> before = pictureUtils.getPicUriList();
        PicSelectAdapter adapter = (PicSelectAdapter) mRecycler.getAdapter();
        // The callback is built over the grid's own adapter and called directly instead of through
        // a touch gesture.
        PicSelectDragAndSwipeCallback callback = new PicSelectDragAndSwipeCallback(adapter);
        RecyclerView.ViewHolder first = mRecycler.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = mRecycler.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder add = mRecycler.findViewHolderForAdapterPosition(2);

        // the add cell neither moves nor is moved over
        assertFalse(callback.onMove(mRecycler, second, add));
        assertFalse(callback.onMove(mRecycler, add, first));

        // onMove between two pictures is accepted; onMoved then applies the swap of positions 0
        // and 1, after which the Uri and path lists both come back reversed.
        assertTrue(callback.onMove(mRecycler, first, second));
        callback.onMoved(mRecycler, first, 0, second, 1, 0, 0);
        ImagePickerTest.settle(mActivity);

        assertEquals(Arrays.asList(before.get(1), before.get(0)), pictureUtils.getPicUriList());
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), pictureUtils.getPicStringList());
    }
}
