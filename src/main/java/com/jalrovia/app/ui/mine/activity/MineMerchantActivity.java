/*
 * Builds a two-tab merchant screen. init finds the title bar, tab strip and pager, creates
 * MineMerchantFragment pages for types 1 and 2 with a title list in the same order, and gives both
 * lists to CustomViewPagerAdapter. It then binds the tabs to the pager. Titles and fragments pair
 * by index, so the two lists have to keep the same length and order.
 */
package com.jalrovia.app.ui.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseActivity;
import com.base.view.TitleView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.fragment.merchant.MineMerchantFragment;
import com.jalrovia.app.util.CustomViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家服务：我的服务(type 1) 与 我的商家订单(type 2)
 */
public class MineMerchantActivity extends BaseActivity {

    private TitleView mTitleView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private CustomViewPagerAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_merchant;
    }

    @Override
    protected void init() {
        mTitleView = findViewById(R.id.titleView);
        mTabLayout = findViewById(R.id.tab_merchant);
        mViewPager = findViewById(R.id.vp_merchant);
        mTitleView.setMiddleText("商家服务");

        mFragmentList = new ArrayList<>();
        mFragmentList.add(MineMerchantFragment.newInstance(1));
        mFragmentList.add(MineMerchantFragment.newInstance(2));
        mTitleList = new ArrayList<>();
        mTitleList.add("我的服务");
        mTitleList.add("我的订单");
        mAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The limit equals the page count, here 2, so both pages stay in the pager's offscreen
        // cache when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }
}
