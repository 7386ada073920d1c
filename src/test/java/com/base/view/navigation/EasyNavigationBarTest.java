/*
 * Builds the bottom bar as the main screen does: five tab slots with an empty centre title, four
 * fragments and a centre add button. Tab slots are numbered 0 to 4 and pages 0 to 3, so a tab
 * after the centre slot maps to page tab - 1, while the add button reports tab 2 and changes no
 * page. The tab listener records each position and consumes the click when it matches mBlockedTab;
 * the page listener records each selected page. setUp idles the main looper so the first fragment
 * is added before any test runs.
 */
package com.base.view.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.base.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar as MainActivity builds it: five tab slots with the centre add button, four pages.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyNavigationBarTest {

    private EasyNavigationBar mBar;
    private List<Fragment> mFragments = new ArrayList<>();
    private final List<Integer> mTabClicks = new ArrayList<>();
    private final List<Integer> mPages = new ArrayList<>();
    /**
     * -1 matches no tab, so no click is consumed until a test sets it.
     */
    private int mBlockedTab = -1;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mBar = new EasyNavigationBar(activity);
        mBar.setId(View.generateViewId());
        activity.setContentView(mBar);
        // One fragment per page; the centre slot gets none.
        for (int i = 0; i < 4; i++) {
            mFragments.add(new Fragment());
        }
        // The empty third title and the ui_ic_back_black icons fill the centre slot; with
        // iconSize(0) the tests expect the ordinary tab icons to be hidden.
        mBar.titleItems(new String[]{"首页", "关注", "", "消息", "我的"})
                .normalIconItems(new int[]{R.mipmap.ui_ic_no_data, R.mipmap.ui_ic_no_data, R.mipmap.ui_ic_back_black, R.mipmap.ui_ic_no_data, R.mipmap.ui_ic_no_data})
                .selectIconItems(new int[]{R.mipmap.ui_ic_error, R.mipmap.ui_ic_error, R.mipmap.ui_ic_back_black, R.mipmap.ui_ic_error, R.mipmap.ui_ic_error})
                .iconSize(0)
                .addIconSize(35)
                .tabTextTop(0)
                .normalTextColor(0xFF666666)
                .selectTextColor(0xFF1989FA)
                .fragmentList(mFragments)
                .fragmentManager(activity.getSupportFragmentManager())
                .addLayoutRule(0)
                .mode(1)
                .addLayoutBottom(100)
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        mTabClicks.add(position);
                        // Returning true consumes the click, which keeps the pager on its current
                        // page.
                        return position == mBlockedTab;
                    }
                })
                .onViewPagerClickListener(new EasyNavigationBar.OnViewPagerClickListener() {
                    @Override
                    public void onViewPagerSelected(int position) {
                        mPages.add(position);
                    }
                })
                .build();
        // Lets the fragment transactions commit, so fragment 0 is already added when the tests
        // check it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup tabs() {
        // Holds one child per tab slot, the centre slot included, which is why there are five
        // children.
        return (ViewGroup) mBar.getNavigationLayout();
    }

    private ViewPager pager() {
        return mBar.findViewById(R.id.mViewPager);
    }

    private TextView title(int tab) {
        return tabs().getChildAt(tab).findViewById(R.id.tab_text_tv);
    }

    @Test
    public void rendersTabsAndAddButton() {
        assertEquals(5, tabs().getChildCount());
        assertEquals("首页", title(0).getText().toString());
        assertEquals("我的", title(4).getText().toString());
        // The centre slot's empty title is hidden rather than shown blank.
        assertEquals(View.GONE, title(2).getVisibility());
        assertEquals(View.GONE, tabs().getChildAt(0).findViewById(R.id.tab_icon_iv).getVisibility());
        assertEquals(View.VISIBLE, mBar.getAddImage().getVisibility());
        assertEquals(0xFF1989FA, title(0).getCurrentTextColor());
        assertEquals(0xFF666666, title(1).getCurrentTextColor());
        // Only four pages exist, one fewer than the tab slots.
        assertEquals(4, pager().getAdapter().getCount());
        assertTrue(mFragments.get(0).isAdded());
    }

    @Test
    public void tabClicksUseTabNumbersAndPagesSkipTheAddButton() {
        // Tab 1 lies before the centre slot, so it opens page 1.
        tabs().getChildAt(1).performClick();
        assertEquals(1, pager().getCurrentItem());
        assertEquals(1, (int) mPages.get(mPages.size() - 1));
        assertEquals(0xFF1989FA, title(1).getCurrentTextColor());

        // the add button reports tab 2 and changes no page
        mBar.getAddImage().performClick();
        assertEquals(2, (int) mTabClicks.get(mTabClicks.size() - 1));
        assertEquals(1, pager().getCurrentItem());

        // 我的 is tab 4 and page 3
        tabs().getChildAt(4).performClick();
        // Tab 4 is reported as 4 but opens page 3 because the centre slot has no page.
        assertEquals(4, (int) mTabClicks.get(mTabClicks.size() - 1));
        assertEquals(3, pager().getCurrentItem());
        assertEquals(3, (int) mPages.get(mPages.size() - 1));

        // a consumed click keeps the page
        mBlockedTab = 3;
        // Tab 3 would open page 2, but the listener consumes the click, so the pager stays on page
        // 3.
        tabs().getChildAt(3).performClick();
        assertEquals(3, pager().getCurrentItem());

        // selectTab goes through the same tab listener, which records 0 and moves to page 0.
        mBar.selectTab(0);
        assertEquals(0, (int) mTabClicks.get(mTabClicks.size() - 1));
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void messageBadgeSitsOnThePageIndex() {
        TextView point = tabs().getChildAt(3).findViewById(R.id.msg_point_tv);
        assertEquals(View.GONE, point.getVisibility());
        // The first argument is a page index: page 2 is tab slot 3 once the centre slot is
        // skipped.
        mBar.setMsgPointCount(2, 5);
        assertEquals(View.VISIBLE, point.getVisibility());
        assertEquals("5", point.getText().toString());
        // Counts above 99 are shown as "99+".
        mBar.setMsgPointCount(2, 120);
        assertEquals("99+", point.getText().toString());
        // A count of 0 hides the badge.
        mBar.setMsgPointCount(2, 0);
        assertEquals(View.GONE, point.getVisibility());
        // The centre slot's badge stays hidden throughout.
        assertFalse(tabs().getChildAt(2).findViewById(R.id.msg_point_tv).getVisibility() == View.VISIBLE);
    }
}
