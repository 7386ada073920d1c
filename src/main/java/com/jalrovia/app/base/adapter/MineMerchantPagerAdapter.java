/*
 * Thin subclass that passes the fragment manager, the list fragments and their titles straight to
 * CustomViewPagerAdapter and adds no behavior of its own.
 */
package com.jalrovia.app.base.adapter;

import androidx.fragment.app.FragmentManager;

import com.base.fragment.BaseListFragment;
import com.jalrovia.app.util.CustomViewPagerAdapter;

import java.util.List;

/**
 * 商家订单/服务的分页适配器，标题与 Fragment 按下标对应
 */
public class MineMerchantPagerAdapter extends CustomViewPagerAdapter {

    public MineMerchantPagerAdapter(FragmentManager fm, List<BaseListFragment> fragmentList, List<String> titleList) {
        super(fm, fragmentList, titleList);
    }
}
