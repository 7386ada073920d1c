/*
 * Drives the report screen against the shared test server. One test reports an order that another
 * user posted; the other reports a chat partner by user number. Each test signs in a poster, makes
 * the app use a second user, starts ReportActivity from a plain host activity and builds the
 * recorded intent into a live screen. Reasons appear only after the server replies, so both tests
 * wait for the radio group to fill before tapping one.
 */
package com.jalrovia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.UserInfoBean;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.mine.MineUserTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Reporting a video: reasons come from the ReportType dictionary, the pictures are uploaded and
 * the report is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * JUnit runs this after each test, failed ones too, so orders posted here do not turn up in
     * feeds that later test classes read from the same server.
     */
    @After
    public void removePosted() throws Exception {
        FeedBackend.removePosted();
    }

    @Test
    public void reportsWithReasonAndPicture() throws Exception {
        // Called first because an earlier test in the same JVM may have left ButterKnife clicks
        // disabled.
        FeedBackend.resetClickDebounce();
        UserInfoBean poster = FeedBackend.login("13800000501");
        // The returned order id is what the report screen receives and then submits.
        String id = FeedBackend.publish(poster, "可疑订单", "lifeService", 30.26, 120.13, false);
        // The reporter must be a different user from the poster and must be the one the app
        // stores, so loginApp runs after the poster's sign-in.
        FeedBackend.loginApp("13800000502");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportActivity.startActivity(host, id);
        // startActivity only records the intent with Robolectric. Building the screen from
        // getNextStartedActivity carries the id extra into a running ReportActivity.
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // no reason: refused
        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting with no reason chosen is refused with this toast.
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());

        RadioGroup reasons = screen.findViewById(R.id.rg_reason);
        FeedBackend.waitFor(() -> reasons.getChildCount() > 0);
        // The assert relies on the server's dictionary order, so a reordered ReportType dictionary
        // breaks it.
        assertEquals("欺诈骗钱", ((RadioButton) reasons.getChildAt(0)).getText().toString());
        reasons.getChildAt(0).performClick();

        // a picture through the picker
        RecyclerView pictures = screen.findViewById(R.id.recycler);
        FeedBackend.waitFor(() -> pictures.getChildCount() > 0);
        // The first cell of the picture grid opens the picker, and pickImage then supplies the
        // named file as the chosen picture.
        pictures.getChildAt(0).performClick();
        MineUserTestSupport.pickImage("evidence.jpg");

        screen.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after a successful submit. waitFor keeps idling the main looper
        // so the upload and report replies are handled.
        FeedBackend.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsAChatPartner() throws Exception {
        FeedBackend.resetClickDebounce();
        UserInfoBean partner = FeedBackend.login("13800000503");
        FeedBackend.loginApp("13800000504");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as the chat title pop does: type 1, the partner's user number as the id
        ReportActivity.startActivity(host, partner.userNumber, 1);
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RadioGroup reasons = screen.findViewById(R.id.rg_reason);
        FeedBackend.waitFor(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(1).performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        FeedBackend.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
