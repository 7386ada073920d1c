/*
 * Drives the list screens (activity, fragment and dialog) and the load-error detail activity
 * through their data, empty and error states under Robolectric. Each screen subclass gets a
 * PagePresenter whose mPages list records every page the screen asks for, so a test can count
 * loads: startup adds one 1, and each retry tap adds another 1. The three list screens share one
 * scenario in checkList, reached through the ListDataViewCalls adapter. Views are only read after
 * idle() has drained the main looper and, for rows, after a layout pass.
 */
package com.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseApp;
import com.base.R;
import com.base.activity.BaseActivity;
import com.base.activity.BaseListActivity;
import com.base.activity.BaseLoadErrorActivity;
import com.base.adapter.BaseLoadAdapter;
import com.base.contract.BaseErrorView;
import com.base.contract.IPresenter;
import com.base.contract.IView;
import com.base.fragment.BaseListFragment;
import com.base.view.MultiStateView;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The base list screens (activity, fragment, dialog) and the load-error screen show data, the
 * empty state, the error state, and retry from page 1 on a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BaseListScreensTest {

    /** Records the pages the screens ask for. */
    public static class PagePresenter implements IPresenter<IView> {
        /**
         * Pages in request order with duplicates kept, so [1, 1] means page 1 was loaded twice.
         */
        final List<Integer> mPages = new ArrayList<>();
        private IView mView;

        @Override
        public void attach(IView view) {
            mView = view;
        }

        @Override
        public void detach() {
            mView = null;
        }

        /**
         * True only between attach and detach; detach clears the stored view.
         */
        @Override
        public boolean isViewAttached() {
            return mView != null;
        }
    }

    /**
     * Binds each string into android.R.id.text1 of the platform one-line row layout, which is
     * where checkList reads the first row's text.
     */
    public static class TextAdapter extends BaseLoadAdapter<String> {
        public TextAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    public static class ListActivity extends BaseListActivity<PagePresenter> {
        /**
         * Hands the screen's presenter to the test so its mPages can be checked.
         */
        PagePresenter presenter() {
            return mPresenter;
        }

        @Override
        protected PagePresenter createPresenter() {
            return new PagePresenter();
        }

        @Override
        protected void initData() {
            // Starting the load here is what puts the single 1 into mPages that checkList expects
            // before it does anything else.
            initLoadData();
        }

        @Override
        public BaseLoadAdapter getAdapter() {
            return new TextAdapter();
        }

        @Override
        protected void onLoad(int page) {
            // Records the page instead of fetching anything; the recorded list is the only trace
            // of a load.
            mPresenter.mPages.add(page);
        }
    }

    /**
     * An empty BaseActivity with layout id 0 and a no-op init, used only to host the fragment and
     * the dialog.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected int getContentViewLayoutID() {
            return 0;
        }

        @Override
        protected void init() {
        }
    }

    public static class ListFragment extends BaseListFragment<PagePresenter> {
        PagePresenter presenter() {
            return mPresenter;
        }

        @Override
        protected PagePresenter createPresenter() {
            return new PagePresenter();
        }

        @Override
        protected void initData() {
            initLoadData();
        }

        @Override
        public BaseLoadAdapter getAdapter() {
            return new TextAdapter();
        }

        @Override
        protected void onLoad(int page) {
            mPresenter.mPages.add(page);
        }
    }

    public static class ListDialog extends BaseLoadMoreDialog<PagePresenter> {
        @Override
        protected PagePresenter createPresenter() {
            return new PagePresenter();
        }

        @Override
        protected int getContentViewLayoutID() {
            // The recycler in this layout is the one the test later finds by R.id.recycler.
            return R.layout.ui_base_load_more_recycler;
        }

        @Override
        protected void initData() {
            initLoadData();
        }

        @Override
        public BaseLoadAdapter getAdapter() {
            return new TextAdapter();
        }

        @Override
        protected void onLoad(int page) {
            mPresenter.mPages.add(page);
        }

    }

    public static class DetailActivity extends BaseLoadErrorActivity<PagePresenter> {
        PagePresenter presenter() {
            return mPresenter;
        }

        @Override
        protected int getContentViewLayoutID() {
            return 0;
        }

        @Override
        protected void init() {
            // the detail layouts carry a MultiStateView with id multiStateView around the content
            MultiStateView stateView = new MultiStateView(this);
            stateView.setId(R.id.multiStateView);
            // This TextView becomes child 0, the content view that hideErrorLayout must make
            // visible again.
            stateView.addView(new TextView(this));
            setContentView(stateView);
            super.init();
        }

        @Override
        protected PagePresenter createPresenter() {
            return new PagePresenter();
        }

        @Override
        protected void initData() {
            initLoadData();
        }

        /**
         * Has no onLoad, so each load is counted here: the one from initData and each retry from
         * the refresh button, giving [1, 1] after one tap.
         */
        @Override
        public void initLoadData() {
            super.initLoadData();
            mPresenter.mPages.add(1);
        }
    }

    /**
     * Sets the app theme on the controller's activity before setup() runs its create, start and
     * resume, so views inflate under that theme; idle() then runs any work posted during startup.
     */
    private static <T extends BaseActivity> T start(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls);
        controller.get().setTheme(R.style.BaseAppTheme);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Under Robolectric's paused looper, posted runnables wait until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the text of its state view. */
    private static TextView stateText(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        TextView text = recycler.findViewById(R.id.error_text);
        assertNotNull(text);
        return text;
    }

    /**
     * Trace: startup leaves [1]; two rows are shown; an empty refresh plus showEmpty shows the
     * no-data text and tapping refresh gives [1, 1]; showError shows the load-error text and
     * tapping that text gives [1, 1, 1]. Each retry asks for page 1, never the next page.
     */
    private static void checkList(RecyclerView recycler, ListDataViewCalls screen, PagePresenter presenter) {
        assertEquals(Arrays.asList(1), presenter.mPages);

        screen.refresh(Arrays.asList("第一条", "第二条"));
        idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        // Child 0 is the first laid-out row, holding the first item.
        TextView first = (TextView) recycler.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("第一条", first.getText().toString());

        // an empty first page, then the empty state
        screen.refresh(new ArrayList<String>());
        screen.showEmpty();
        idle();
        TextView text = stateText(recycler);
        assertEquals(recycler.getContext().getString(R.string.ui_no_data_found), text.getText().toString());
        // Looked up after stateText has laid the list out, because the refresh button lives inside
        // the state view that is a recycler child.
        View refresh = recycler.findViewById(R.id.tv_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        refresh.performClick();
        assertEquals(Arrays.asList(1, 1), presenter.mPages);

        screen.showError();
        idle();
        text = stateText(recycler);
        assertEquals(recycler.getContext().getString(R.string.ui_load_error), text.getText().toString());
        assertEquals(View.VISIBLE, recycler.findViewById(R.id.tv_check).getVisibility());
        // In the error state the message text itself, not a separate button, starts the retry.
        text.performClick();
        assertEquals(Arrays.asList(1, 1, 1), presenter.mPages);
    }

    /** The calls a test makes on each kind of list screen. */
    private interface ListDataViewCalls {
        void refresh(List<String> data);

        void showEmpty();

        void showError();
    }

    @Test
    public void listActivity() {
        final ListActivity activity = start(ListActivity.class);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        checkList(recycler, new ListDataViewCalls() {
            @Override
            public void refresh(List<String> data) {
                activity.refresh(data, false);
            }

            @Override
            public void showEmpty() {
                activity.showEmpty();
            }

            @Override
            public void showError() {
                activity.showError(BaseErrorView.VIEW_STATE_ERROR);
            }
        }, activity.presenter());
    }

    @Test
    public void listFragment() {
        HostActivity host = start(HostActivity.class);
        final ListFragment fragment = new ListFragment();
        host.startFragment(fragment);
        // Idling lets the fragment transaction finish, so getView() is non-null on the next line.
        idle();
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
        checkList(recycler, new ListDataViewCalls() {
            @Override
            public void refresh(List<String> data) {
                fragment.refresh(data, false);
            }

            @Override
            public void showEmpty() {
                fragment.showEmpty();
            }

            @Override
            public void showError() {
                fragment.showError(BaseErrorView.VIEW_STATE_ERROR);
            }
        }, fragment.presenter());
    }

    @Test
    public void listDialog() {
        HostActivity host = start(HostActivity.class);
        final ListDialog dialog = new ListDialog();
        dialog.show(host.getFragmentManager(), "list");
        // Forces the dialog's pending add to run now rather than later, so mContentView exists
        // before the recycler is looked up.
        host.getFragmentManager().executePendingTransactions();
        idle();
        RecyclerView recycler = dialog.mContentView.findViewById(R.id.recycler);
        checkList(recycler, new ListDataViewCalls() {
            @Override
            public void refresh(List<String> data) {
                dialog.refresh(data, false);
            }

            @Override
            public void showEmpty() {
                dialog.showEmpty();
            }

            @Override
            public void showError() {
                dialog.showError(BaseErrorView.VIEW_STATE_ERROR);
            }
        }, dialog.mPresenter);
    }

    @Test
    public void loadErrorActivity() {
        DetailActivity activity = start(DetailActivity.class);
        MultiStateView stateView = activity.findViewById(R.id.multiStateView);
        TextView text = stateView.findViewById(R.id.error_text);
        // Before any data arrives, the state view shows the loading text in error_text.
        assertEquals(activity.getString(R.string.loading), text.getText().toString());

        // The custom message replaces the text in the same error_text view.
        activity.showError("订单不存在", 1);
        assertEquals("订单不存在", text.getText().toString());
        // The retry runs initLoadData again, which adds the second 1.
        stateView.findViewById(R.id.tv_refresh).performClick();
        assertEquals(Arrays.asList(1, 1), activity.presenter().mPages);

        activity.showEmpty();
        assertEquals(activity.getString(R.string.ui_no_data_found), text.getText().toString());

        // Back to content: child 0 is visible again and the empty/error panel is gone.
        activity.hideErrorLayout();
        assertEquals(View.VISIBLE, stateView.getChildAt(0).getVisibility());
        assertEquals(View.GONE, stateView.findViewById(R.id.ui_ll_empty).getVisibility());
    }
}
