/*
 * Limits CustomViewPagerAdapter to pages of MineOrderListFragment. Paging and title lookup come
 * from the parent, with each title matched to its fragment by index.
 */
package com.jalrovia.app.ui.mine.adapter;

import androidx.fragment.app.FragmentManager;

import com.jalrovia.app.ui.mine.fragment.order.MineOrderListFragment;
import com.jalrovia.app.util.CustomViewPagerAdapter;

import java.util.List;

/**
 * 我的订单分页适配器，标题与 Fragment 按下标对应
 */
public class OrderPagerAdapter extends CustomViewPagerAdapter {

    public OrderPagerAdapter(FragmentManager fm, List<MineOrderListFragment> fragmentList, List<String> titleList) {
        super(fm, fragmentList, titleList);
    }
}
