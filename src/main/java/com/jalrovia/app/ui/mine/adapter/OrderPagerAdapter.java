package com.jalrovia.app.ui.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrovia.app.ui.mine.fragment.order.MineOrderListFragment;

import java.util.List;

/**
 * 我的订单分页适配器，标题与 Fragment 按下标对应
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<MineOrderListFragment> mFragmentList;
    private List<String> mTitleList;

    public OrderPagerAdapter(FragmentManager fm, List<MineOrderListFragment> fragmentList, List<String> titleList) {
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
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
