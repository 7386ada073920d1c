/*
 * Shows the user's orders as five tabbed pages, each a MineOrderListFragment held in a ViewPager
 * under a TabLayout. init builds the fragment list and a parallel title list, hands both to the
 * pager adapter, and registers for bus events. The page listener keeps mPosition current, so a
 * search from the SearchView reaches only the visible list. A bus event with msg 21, or a new
 * intent, makes every list reload.
 */
package com.jalrovia.app.ui.mine.activity;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseActivity;
import com.base.bean.EventBean;
import com.base.view.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.OrderPagerAdapter;
import com.jalrovia.app.ui.mine.fragment.order.MineOrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */

public class MineOrderActivity extends BaseActivity implements SearchView.OnSearchValueListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.query)
    SearchView mQuery;

    /**
     * Index i here, in mTitleList and in the pager all refer to the same tab, so the two lists
     * must be grown and reordered together.
     */
    private List<MineOrderListFragment> mFragmentList;
    private List<String> mTitleList;
    private OrderPagerAdapter mAdapter;
    /**
     * Index of the selected page; it starts at 0, which matches the first tab the pager shows, and
     * only onPageSelected changes it.
     */
    private int mPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy; onGetMessage receives events only while this
        // registration holds.
        EventBus.getDefault().register(this);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(MineOrderListFragment.newInstance(""));
        mFragmentList.add(MineOrderListFragment.newInstance("2"));
        mFragmentList.add(MineOrderListFragment.newInstance("3"));
        mFragmentList.add(MineOrderListFragment.newInstance("4"));
        mFragmentList.add(MineOrderListFragment.newInstance("5"));

        mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("待付款");
        mTitleList.add("进行中");
        mTitleList.add("完成");
        mTitleList.add("售后");

        mAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The limit equals the page count, so no page's fragment is destroyed as the user swipes
        // and each list keeps its state.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.addOnPageChangeListener(this);

        mQuery.setOnSearchValueListener(this);
    }

    @Override
    public void onSearchClick(String content) {
        // Only the list on the visible tab gets the keyword; searching while tab 2 is showing
        // filters just that fragment, and the other four keep their previous keywords.
        mFragmentList.get(mPosition).setKeyWords(content);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBean event) {
        if (event == null) {
            return;
        }
        // Only msg 21 is handled; any other value matches no case and is ignored.
        switch (event.msg) {
            case EventBean.ORDER_REFRESH:
                for (MineOrderListFragment fragment : mFragmentList) {
                    fragment.initLoadData();
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching this existing instance does not rebuild the pages; it only makes
        // each list reload.
        for (MineOrderListFragment fragment : mFragmentList) {
            fragment.initLoadData();
        }
    }
}
