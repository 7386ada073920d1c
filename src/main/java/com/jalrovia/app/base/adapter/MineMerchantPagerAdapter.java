package com.jalrovia.app.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.base.fragment.BaseListFragment;

import java.util.List;

/**
 * 商家订单/服务的分页适配器，标题与 Fragment 按下标对应
 */
public class MineMerchantPagerAdapter extends FragmentPagerAdapter {

    private List<BaseListFragment> mFragmentList;
    private List<String> mTitleList;

    public MineMerchantPagerAdapter(FragmentManager fm, List<BaseListFragment> fragmentList, List<String> titleList) {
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
