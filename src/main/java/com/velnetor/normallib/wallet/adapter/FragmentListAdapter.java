/*
 * Feeds a fixed list of fragments to a view pager. The page count is the list size, and each page
 * is the fragment at the same position. A null or empty list gives zero pages.
 */
package com.velnetor.normallib.wallet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @describe fragment的数据适配器
 */

public class FragmentListAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Null comes back only when there is no list or it is empty, and getCount reports 0 in
        // that same case.
        if (fragmentList != null && fragmentList.size() > 0) {
            return fragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragmentList != null && fragmentList.size() > 0) {
            return fragmentList.size();
        }
        return 0;
    }
}
