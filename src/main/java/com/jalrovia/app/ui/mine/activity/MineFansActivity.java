/*
 * Shows two tabs, each a MineFansFragment, one built with "FOLLOW" and one with "FOLLOWED". They
 * sit in a ViewPager linked to a TabLayout. The title text and the starting tab come from the
 * "name" and "type" extras written by startActivity.
 */
package com.jalrovia.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.activity.BaseActivity;
import com.base.view.TitleView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.fragment.MineFansFragment;
import com.jalrovia.app.util.CustomViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注 粉丝
 */

public class MineFansActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    private List<Fragment> mFragmentList;
    private CustomViewPagerAdapter mAdapter;
    private List<String> mTitleList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_fans;
    }


    @Override
    protected void init() {
        mTitleView.setMiddleText(getIntent().getStringExtra("name"));
        // The fragment list and the title list must stay in the same order: index 0 is the follow
        // tab and index 1 is the fans tab.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(MineFansFragment.newInstance("FOLLOW"));
        mFragmentList.add(MineFansFragment.newInstance("FOLLOWED"));
        mTitleList = new ArrayList<>();
        mTitleList.add("关注");
        mTitleList.add("粉丝");
        mAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The offscreen limit equals the page count, so both fragments are kept alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // The "type" extra is a page index into the lists above, and it defaults to 0, the first
        // tab.
        mViewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

    public static void startActivity(Activity activity, int position, String name) {
        Intent intent = new Intent(activity, MineFansActivity.class);
        intent.putExtra("type", position);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }
}
