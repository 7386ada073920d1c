/*
 * Exercises the base widgets one per test under Robolectric. setUp gives each test an activity
 * whose content view is an empty FrameLayout, so widgets can be attached to a window. Custom
 * attributes are fed in through Robolectric.buildAttributeSet rather than XML layouts. Listeners
 * record into plain lists, and the tests then check both the order and the count of the recorded
 * events.
 */
package com.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The base views render from their attributes and answer clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseViewsTest {

    private Activity mActivity;
    private FrameLayout mRoot;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mRoot = new FrameLayout(mActivity);
        mActivity.setContentView(mRoot);
    }

    @Test
    public void multiStateViewSwitchesStatesAndRetries() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.msvEmptyText, "这里什么都没有")
                .build();
        // msvEmptyText sets the text the empty state will show.
        MultiStateView view = new MultiStateView(mActivity, attrs);
        TextView content = new TextView(mActivity);
        // This child is the content that each state hides and showContentView restores.
        view.addView(content);
        mRoot.addView(view);
        final List<Integer> clicks = new ArrayList<>();
        view.setOnClickStateViewListener(new MultiStateView.OnClickStateViewListener() {
            @Override
            public void onClick(int code) {
                clicks.add(code);
            }
        });

        view.showLoading();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.loadView).getVisibility());
        TextView text = view.findViewById(R.id.error_text);
        assertEquals(mActivity.getString(R.string.loading), text.getText().toString());
        // In the loading state a tap on the text reports nothing.
        text.performClick();
        assertTrue(clicks.isEmpty());

        view.showEmptyView();
        assertEquals("这里什么都没有", text.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.loadView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rl_error).getVisibility());
        // In the empty state the refresh button reports code 2, which becomes the first recorded
        // entry.
        view.findViewById(R.id.tv_refresh).performClick();

        view.showErrorView("服务器开小差了");
        assertEquals("服务器开小差了", text.getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_error).getVisibility());
        // In the error state a tap on the text reports code 1, so the list reads [2, 1].
        text.performClick();
        assertEquals(2, clicks.size());
        assertEquals(2, (int) clicks.get(0));
        assertEquals(1, (int) clicks.get(1));

        // With no message the error state falls back to the ui_load_error string.
        view.showErrorView();
        assertEquals(mActivity.getString(R.string.ui_load_error), text.getText().toString());

        view.showContentView();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ui_ll_empty).getVisibility());
    }

    @Test
    public void searchViewReportsTextSearchAndClear() {
        SearchView view = new SearchView(mActivity);
        // The 600 px width matters later: the touch at x = 595 only lands on the clear icon if the
        // view spans that far.
        mRoot.addView(view, new FrameLayout.LayoutParams(600, 100));
        final List<String> events = new ArrayList<>();
        view.setSearchListener(new SearchView.SearchListener() {
            @Override
            public void afterTextChanged(Editable s) {
                events.add("text:" + s);
            }
        });
        view.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
            @Override
            public void onSearchClick(String value) {
                events.add("search:" + value);
            }
        });
        view.setOnSearchClickListener(new SearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(View v) {
                events.add("click");
            }
        });
        view.setOnSearchClearClickListener(new SearchView.SearchClearClickListener() {
            @Override
            public void clearClick() {
                events.add("clear");
            }
        });
        view.setHint("搜索位置");
        assertEquals("搜索位置", view.getHint().toString());
        // Index 2 of the compound drawables is the right-hand one, the clear icon, which is absent
        // while the field is empty.
        assertNull(view.getCompoundDrawables()[2]);

        // The trailing space reaches the text listener as typed, but the search value reported
        // later has it removed.
        view.setText("成都 ");
        assertTrue(events.contains("text:成都 "));
        assertTrue(view.getCompoundDrawables()[2] != null);
        // A search IME action fires both the value listener and the click listener.
        view.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(events.contains("search:成都"));
        assertTrue(events.contains("click"));

        // The layout pass gives the view its 600 x 100 bounds so the touch below can hit the
        // right-edge icon.
        view.layout(0, 0, 600, 100);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent; an up at the right edge clears the text and reports the clear
        // event.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 595, 50, 0));
        assertEquals("", view.getText().toString());
        assertTrue(events.contains("clear"));

        // With the clear icon turned off, no right drawable appears even when text is present.
        view.setIsIconClear(false);
        view.setText("x");
        assertNull(view.getCompoundDrawables()[2]);
    }

    @Test
    public void switchButtonTogglesOnClick() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sb_checked, "true")
                .build();
        // sb_checked "true" makes the switch start checked; the listener is attached afterwards,
        // so this initial state is not reported.
        SwitchButton view = new SwitchButton(mActivity, attrs);
        mRoot.addView(view);
        assertTrue(view.isChecked());
        final List<Boolean> changes = new ArrayList<>();
        view.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                changes.add(isChecked);
            }
        });
        // Trace: the click flips true to false and reports false; setChecked(false) matches the
        // current state and reports nothing; setChecked(true) reports true, so the list is [false,
        // true].
        view.performClick();
        assertFalse(view.isChecked());
        view.setChecked(false);
        view.setChecked(true);
        assertEquals(2, changes.size());
        assertFalse(changes.get(0));
        assertTrue(changes.get(1));
        // Measured with no constraints, the switch takes a default size that is wider than it is
        // tall.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(view.getMeasuredWidth() > view.getMeasuredHeight());
    }

    @Test
    public void slantedTextViewIsFluentAndDraws() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slantedText, "草稿箱")
                .addAttribute(R.attr.slantedMode, "left")
                .build();
        SlantedTextView view = new SlantedTextView(mActivity, attrs);
        // Both setters return the view itself so they can be chained; setText replaces the text
        // taken from the slantedText attribute.
        assertSame(view, view.setText("待接单").setSlantedBackgroundColor(0xFFF56C6C));
        view.layout(0, 0, 120, 120);
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // Only checks that drawing into a 120 x 120 bitmap after layout completes without
        // throwing.
        view.draw(new Canvas(bitmap));
    }

    @Test
    public void loadingViewAndRefreshHeaderRun() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ui_loading_view_size, "30dp")
                .build();
        UILoadingView loading = new UILoadingView(mActivity, attrs);
        loading.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(loading.getMeasuredWidth() > 0);
        assertEquals(loading.getMeasuredWidth(), loading.getMeasuredHeight());
        mRoot.addView(loading);
        // start and stop are each called twice to show that repeated calls are tolerated.
        loading.start();
        loading.start();
        loading.stop();
        loading.stop();

        DefRefreshHeader header = new DefRefreshHeader(mActivity);
        TextView state = header.findViewById(R.id.loading_text);
        // The refresh layout argument may be null; only the state pair decides the text.
        header.onStateChanged(null, RefreshState.None, RefreshState.ReleaseToRefresh);
        assertEquals("释放立即刷新", state.getText().toString());
        header.onStateChanged(null, RefreshState.ReleaseToRefresh, RefreshState.Refreshing);
        assertEquals("正在刷新…", state.getText().toString());
        assertEquals(300, header.onFinish(null, true));
        assertEquals("刷新完成", state.getText().toString());
    }
}
