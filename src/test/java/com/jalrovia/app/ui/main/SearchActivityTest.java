/*
 * Runs one search flow against the test server. An order is posted, a second user takes over the
 * app, and three keywords are searched one after another from the history screen. After each
 * search the back stack holds two entries, and back brings it down to one. Only the last search
 * stays on its results. The test then checks four things: greenDAO holds the last keyword at the
 * end; tapping the single result starts MineVideoActivity with that order's bean; the history
 * lists the newest keyword first; and show-all followed by clear empties both the list and the
 * table.
 */
package com.jalrovia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.greendao.GreenDaoHistory;
import com.jalrovia.app.ui.main.activity.SearchActivity;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: the keyword is kept in history and shown again, the server's results open the video
 * screen, and the history can be cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void removePosted() throws Exception {
        FeedBackend.removePosted();
    }

    @Test
    public void searchesKeepsHistoryOpensVideoAndClears() throws Exception {
        FeedBackend.resetClickDebounce();
        UserInfoBean poster = FeedBackend.login("13800000101");
        String id = FeedBackend.publish(poster, "上门修电脑 当天到", "internet", 30.25, 120.13, false);
        FeedBackend.loginApp("13800000102");

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waits with the main looper running rather than reading the query view straight after
        // setup.
        FeedBackend.waitFor(() -> activity.findViewById(R.id.query) != null);
        // The three keywords put three entries in history, and the show-all step below counts
        // them.
        for (String keyword : new String[]{"保洁", "搬家", "修电脑"}) {
            ((SearchView) activity.findViewById(R.id.query)).setText(keyword);
            activity.findViewById(R.id.tv_search).performClick();
            FeedBackend.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 2);
            // Back after the first two keywords returns to history for the next search. The last
            // search stays on its results for the tap checks below.
            if (!keyword.equals("修电脑")) {
                activity.onBackPressed();
                FeedBackend.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
            }
        }
        // kept in greenDAO, newest last
        List<GreenDaoHistory> saved = MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().loadAll();
        // The assert relies on loadAll returning rows in an order that puts the newest keyword at
        // the end.
        assertEquals("修电脑", saved.get(saved.size() - 1).getKeywords());

        // the result list holds the server's order; a tap opens the video screen on it
        View result = activity.getSupportFragmentManager().findFragmentByTag("SearchResultFragment").getView();
        RecyclerView list = result.findViewById(R.id.recycler);
        // Both conditions are needed because the adapter data can arrive before the RecyclerView
        // has laid out a child to click.
        FeedBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineVideoActivity.class.getName(), video.getComponent().getClassName());
        // The result beans travel as a parcelled list, so the order id is checked on the first
        // element.
        ArrayList<TikTokBean> beans = video.getParcelableArrayListExtra("bean");
        assertNotNull(beans);
        assertEquals(id, beans.get(0).id);

        // back on the history: the keyword is shown again
        activity.onBackPressed();
        // Popping the result fragment leaves only the history entry on the stack.
        FeedBackend.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        View history = activity.getSupportFragmentManager().findFragmentByTag("SearchHistoryFragment").getView();
        RecyclerView historyList = history.findViewById(R.id.recycler);
        FeedBackend.waitFor(() -> historyList.getChildCount() > 0);
        assertEquals("修电脑", ((TextView) historyList.getChildAt(0).findViewById(R.id.tv_history)).getText().toString());

        // show all, then clear all
        View all = history.findViewById(R.id.tv_history_all);
        // With three saved keywords, the show-all link is expected to be visible.
        assertEquals(View.VISIBLE, all.getVisibility());
        all.performClick();
        // After show-all, the adapter holds all three saved keywords.
        FeedBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) historyList.getAdapter()).getData().size() == 3);
        // A second tap on the same view now asks for clearing through a dialog.
        all.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // findText walks the dialog's decor view for the button whose text matches.
        findText(dialog.getWindow().getDecorView(), "清除").performClick();
        FeedBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) historyList.getAdapter()).getData().isEmpty());
        // Clearing must reach the database table as well as the adapter.
        assertEquals(0, MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().count());
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given text,
     * or null when none does. Buttons match too, since they are TextViews. contentEquals compares
     * a styled CharSequence by its characters alone.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
