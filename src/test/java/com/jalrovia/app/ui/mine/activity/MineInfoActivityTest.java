/*
 * Checks the profile activity, which takes an id extra: an empty string shows the signed-in user's
 * own profile and a user number shows another user's. Each test waits for the server reply to fill
 * in the name before checking. The own-profile test checks that the action row is gone and that
 * there are two tabs. The other-user test signs in a second account after the first has published
 * an order. It checks the video tab lists that one order, then toggles follow and blacklist twice
 * each, waiting on the button text and confirming every change with the server. The test object
 * subscribes to EventBus only around the first follow click and collects what is posted into
 * mEvents.
 */
package com.jalrovia.app.ui.mine.activity;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.ok;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.publish;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.fragment.MineInfoEvaluateFragment;
import com.jalrovia.app.ui.mine.fragment.MineInfoVideoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile: one's own (no follow, chat or blacklist), another user's with follow and
 * blacklist; tabs of videos and reviews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineInfoActivityTest {

    /**
     * Filled by onEvent only while this test is registered.
     */
    private final List<EventBean> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBean bean) {
        mEvents.add(bean);
    }

    @Test
    public void ownProfileHasNoSocialActions() throws Exception {
        // The activity reads the stored signed-in user, so login must come before start.
        UserInfoBean user = login();
        MineInfoActivity activity = start(MineInfoActivity.class, new Intent().putExtra("id", ""));
        waitFor(() -> user.nickName.equals(text(activity, R.id.tv_name)));
        assertEquals("会员号：" + user.userNumber, text(activity, R.id.tv_number));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_action).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("作品", tabs.getTabAt(0).getText().toString());
        assertEquals("评价", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void anotherUserIsFollowedAndBlacklisted() throws Exception {
        // The other account publishes first, and the second login then replaces the stored user,
        // so the activity runs as user looking at other.
        UserInfoBean other = login();
        publish(other, "管道疏通", 60);
        UserInfoBean user = login();
        MineInfoActivity activity = start(MineInfoActivity.class, new Intent().putExtra("id", other.userNumber));
        waitFor(() -> other.nickName.equals(text(activity, R.id.tv_name)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_action).getVisibility());
        // The other account is fresh, so it has no fans yet.
        assertEquals("0 粉丝", text(activity, R.id.tv_fans));

        // the videos tab lists the user's order
        RecyclerView videos = fragment(activity, MineInfoVideoFragment.class).getView().findViewById(R.id.recycler);
        // The adapter can still be null while the fragment loads; one row matches the single order
        // published above.
        waitFor(() -> videos.getAdapter() != null && ((BaseLoadAdapter) videos.getAdapter()).getData().size() == 1);
        // The review tab's fragment is checked only for existence, not for content.
        assertTrue(fragment(activity, MineInfoEvaluateFragment.class) != null);

        // Registers before the click so the follow event is caught; the finally block unregisters
        // even on a timeout, because the default bus is process-wide and would otherwise keep this
        // object registered for later tests.
        EventBus.getDefault().register(this);
        try {
            click(activity.findViewById(R.id.tv_follow));
            waitFor(() -> "已关注".equals(text(activity, R.id.tv_follow)));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The unfollow click comes after unregistering, so only the follow event is recorded.
        assertEquals(EventBean.USER_FOLLOW_ON, mEvents.get(0).msg);
        assertEquals(other.userNumber, mEvents.get(0).content);
        assertEquals(1, other(user, other).get("isFollow").getAsInt());
        click(activity.findViewById(R.id.tv_follow));
        // A second click on the same button toggles the follow back off.
        waitFor(() -> "关注".equals(text(activity, R.id.tv_follow)));
        assertEquals(0, other(user, other).get("isFollow").getAsInt());

        click(activity.findViewById(R.id.tv_black));
        // After blacklisting, the button offers to remove the user from the blacklist.
        waitFor(() -> "移出黑名单".equals(text(activity, R.id.tv_black)));
        assertEquals(1, other(user, other).get("isBlack").getAsInt());
        click(activity.findViewById(R.id.tv_black));
        waitFor(() -> "拉黑".equals(text(activity, R.id.tv_black)));
        assertEquals(0, other(user, other).get("isBlack").getAsInt());
    }

    private static String text(MineInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of the given type, or null if there is none.
     */
    private static Fragment fragment(MineInfoActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * The follow and blacklist flags in the reply are relative to me, the caller; ok throws unless
     * the reply code is 0, and the null body means a GET with no body.
     */
    private static JsonObject other(UserInfoBean me, UserInfoBean other) throws Exception {
        return ok(call(me.accessToken, "GET", "system/userInfo/queryOtherInfo/" + other.userNumber, null)).getAsJsonObject("data");
    }
}
