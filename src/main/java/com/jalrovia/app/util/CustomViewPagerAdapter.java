/*
 * Serves pager pages from a list of fragments and tab titles from a parallel list of strings, both
 * looked up by the same position. The lists are stored as passed in, not copied.
 */
package com.jalrovia.app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 适配器，标题与 Fragment 按下标对应
 */
public class CustomViewPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragmentList;
    private List<String> mTitleList;

    public CustomViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages. The title list has no such check, so it needs
        // an entry for every page.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
