/*
 * Pages the fragments held in a list of TikTokFragmentBean, one page per entry, in list order.
 */
package com.jalrovia.app.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrovia.app.ui.main.bean.TikTokFragmentBean;

import java.util.List;

/**
 * 首页视频页的适配器，标题由 SlidingTabLayout 设置
 */
public class WallpaperPaperAdapter extends FragmentPagerAdapter {

    private List<TikTokFragmentBean> mFragmentList;

    public WallpaperPaperAdapter(FragmentManager fm, List<TikTokFragmentBean> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment already stored in the bean, so each page uses that instance instead
        // of creating one.
        return mFragmentList.get(position).fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
