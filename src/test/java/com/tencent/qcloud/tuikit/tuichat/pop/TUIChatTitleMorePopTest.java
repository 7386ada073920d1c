/*
 * Checks the title-bar "more" popup through Robolectric with a recording session listener
 * installed in setUp. The popup shows three labelled actions and a cancel row. When it is built
 * without its own click listener, the three action clicks reach the session listener's
 * onOtherViewClicker, along with the host activity and the chat id. When a listener is passed in,
 * the home row is hidden, that listener takes the report and block clicks, and the session
 * listener gets nothing. Cancel reaches neither listener.
 */
package com.tencent.qcloud.tuikit.tuichat.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.location.LocationProvider;
import com.tencent.qcloud.tuicore.session.TUIChatEventListener;
import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TUIChatTitleMorePopTest {
    /**
     * View ids and chat ids that the session listener received, in click order. JUnit makes a new
     * test instance per test, so each test starts with empty lists.
     */
    private final List<Integer> mClickedIds = new ArrayList<>();
    private final List<String> mChatIds = new ArrayList<>();
    private Activity mActivity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so the popup has a live host
        // whose identity can be checked later.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The session listener is set anew before each test, so the next test does not see what an
        // earlier one recorded. Only onOtherViewClicker records anything; every other callback
        // does nothing.
        TUIChatImpl.setSessionListener(new TUIChatEventListener() {
            @Override
            public void onSendLocation(Context context, LocationProvider.Callback callback) {
            }

            @Override
            public void onGoMapNavigation(Context context, double lat, double lng, String address) {
            }

            @Override
            public void onShowOrderDialog(String orderNo, String type, String description) {
            }

            @Override
            public void onMineInfoClicker(Context context, String chatId) {
            }

            @Override
            public void onOtherViewClicker(Activity activity, View view, String chatId) {
                // Fails the click if the popup passes any activity other than the one it was built
                // with.
                assertSame(mActivity, activity);
                mClickedIds.add(view.getId());
                mChatIds.add(chatId);
            }

            @Override
            public void onOrderClicker(Context context, String chatId, String customerId, String orderNo) {
            }

            @Override
            public void onPushCustomClicker(Context context, String chatId, String content) {
            }

            @Override
            public void onKickedOffline() {
            }
        });
    }

    @Test
    public void offersHomeReportAndBlock() {
        // Passing a null listener makes the popup send action clicks to the session listener.
        TUIChatTitleMorePop pop = new TUIChatTitleMorePop(mActivity, "u1001", null);
        View content = pop.getContentView();
        assertEquals("主页", ((TextView) content.findViewById(R.id.tv_home)).getText().toString());
        assertEquals("举报", ((TextView) content.findViewById(R.id.tv_report)).getText().toString());
        assertEquals("拉黑", ((TextView) content.findViewById(R.id.tv_black)).getText().toString());

        content.findViewById(R.id.tv_home).performClick();
        content.findViewById(R.id.tv_report).performClick();
        content.findViewById(R.id.tv_black).performClick();
        // Cancel is clicked too, but the count below stays at 3, which shows that cancel never
        // reaches onOtherViewClicker.
        content.findViewById(R.id.tv_cancel).performClick();

        // the ids are the app's own, which the app's listener switches on
        assertEquals(3, mClickedIds.size());
        assertEquals(com.jalrovia.app.R.id.tv_home, (int) mClickedIds.get(0));
        assertEquals(com.jalrovia.app.R.id.tv_report, (int) mClickedIds.get(1));
        assertEquals(com.jalrovia.app.R.id.tv_black, (int) mClickedIds.get(2));
        // Only the first entry is checked; the chat id is the one given to the constructor.
        assertEquals("u1001", mChatIds.get(0));
    }

    @Test
    public void givenListenerTakesReportAndBlock() {
        final List<Integer> clicks = new ArrayList<>();
        // With a listener of its own, the popup sends the report and block clicks here instead.
        TUIChatTitleMorePop pop = new TUIChatTitleMorePop(mActivity, "u1001", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(v.getId());
            }
        });
        View content = pop.getContentView();
        // The home row is hidden, not removed, so findViewById still finds it.
        assertEquals(View.GONE, content.findViewById(R.id.tv_home).getVisibility());
        content.findViewById(R.id.tv_report).performClick();
        content.findViewById(R.id.tv_black).performClick();
        content.findViewById(R.id.tv_cancel).performClick();
        // Report and block are counted, but cancel is not.
        assertEquals(2, clicks.size());
        // Nothing reached the session listener, so the given listener replaces the session route
        // and does not add to it.
        assertEquals(0, mClickedIds.size());
    }
}
