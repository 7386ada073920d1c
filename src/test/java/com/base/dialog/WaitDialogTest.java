/*
 * Shows a WaitDialog on a bare activity and checks that it displays the loading view and the
 * loading text on a window with no background. It also checks that the back key still cancels the
 * dialog.
 */
package com.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wait dialog shows the loading view and text on a transparent window.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitDialogTest {

    @Test
    public void showsLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        // A null background on the state panel is what makes the dialog look transparent.
        assertNull(dialog.findViewById(R.id.ui_ll_empty).getBackground());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loadView).getVisibility());
        TextView text = dialog.findViewById(R.id.error_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(activity.getString(R.string.loading), text.getText().toString());
        // back still cancels it
        dialog.onBackPressed();
        assertTrue(!dialog.isShowing());
    }
}
