/*
 * Builds dialogs with the fluent DialogBuilder.create(...).set...().build() chain on a bare
 * Robolectric activity, shows them, and reads the default layout's views by id. One test checks
 * the title, message and button texts and that the positive listener receives the OK view's id and
 * can dismiss. The other checks that the tip type hides cancel, divider and title, and that
 * buttons left without listeners still dismiss the dialog.
 */
package com.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.base.BaseApp;
import com.base.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * DialogBuilder's default layout shows title, message and buttons and answers clicks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DialogBuilderTest {

    private Activity mActivity;

    @Before
    public void setUp() {
        // A plain platform activity is enough to give the dialogs a window to show in.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmDialogShowsTextAndReportsOk() {
        final List<Integer> clicks = new ArrayList<>();
        DialogBuilder dialog = DialogBuilder.create(mActivity)
                .setTitle("提示")
                .setMessage("确定删除该地址吗？")
                .setNegativeButton("再想想", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // which is recorded so the test can check it equals the OK view's id,
                        // R.id.tv_dialog_ok.
                        clicks.add(which);
                        // The dialog closes because of this call, which is what the isShowing
                        // check after the click relies on.
                        d.dismiss();
                    }
                })
                .build();
        dialog.show();
        assertTrue(dialog.isShowing());

        TextView title = dialog.findViewById(R.id.tv_dialog_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("提示", title.getText().toString());
        assertEquals("确定删除该地址吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals("再想想", ((TextView) dialog.findViewById(R.id.tv_dialog_cancel)).getText().toString());
        TextView ok = dialog.findViewById(R.id.tv_dialog_ok);
        assertEquals("删除", ok.getText().toString());

        ok.performClick();
        assertEquals(1, clicks.size());
        assertEquals(R.id.tv_dialog_ok, (int) clicks.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipDialogHasOnlyOkAndCancelDismisses() {
        DialogBuilder tip = DialogBuilder.create(mActivity)
                .setDialogType(true)
                .setMessage("请检查您的手机网络是否连接")
                .setPositiveButton("我知道了", null)
                .build();
        tip.show();
        assertEquals(View.GONE, tip.findViewById(R.id.tv_dialog_cancel).getVisibility());
        assertEquals(View.GONE, tip.findViewById(R.id.dialog_line).getVisibility());
        assertEquals(View.GONE, tip.findViewById(R.id.tv_dialog_title).getVisibility());
        tip.findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(tip.isShowing());

        // No buttons are configured, yet the cancel view is present and dismisses the dialog on a
        // tap.
        DialogBuilder confirm = DialogBuilder.create(mActivity).setMessage("退出登录？").build();
        confirm.show();
        confirm.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(confirm.isShowing());
    }
}
