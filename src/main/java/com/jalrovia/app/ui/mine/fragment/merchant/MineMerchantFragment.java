/*
 * Hosts a tabbed pager of list fragments for one merchant screen, chosen by the int "type"
 * argument. Type 2 builds five order lists, and any other value builds two service lists. Tab
 * titles and fragments are kept in two lists that pair by index. The adapter and TabLayout are fed
 * from these lists. Tapping the search bar opens a separate search screen that receives the same
 * type.
 */
package com.jalrovia.app.ui.mine.fragment.merchant;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseFragment;
import com.base.fragment.BaseListFragment;
import com.base.view.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;
import com.jalrovia.app.base.adapter.MineMerchantPagerAdapter;
import com.jalrovia.app.ui.mine.activity.MineMerchantSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MineMerchantFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.query)
    SearchView mQuery;
    //跳转类型
    private int mBlag;
    private MineMerchantPagerAdapter mAdapter;
    private List<BaseListFragment> mFragmentList;
    private List<String> mTitleList;
    private int mPosition;


    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // Without arguments, init returns early, so the lists, adapter and tabs are never set up
        // and the pager stays empty.
        if (arguments == null) {
            return;
        }
        mBlag = arguments.getInt("type");
        // The search view does not take focus, so a tap is handled by queryClick instead of
        // editing the field in place.
        mQuery.setFocusable(false);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        // Each order page gets this type and a state filter. An empty string goes with the first
        // tab, and "2" through "5" go with the next four titles in the same order.
        if (mBlag == 2) {
            mFragmentList.add(MineMerchantOrderFragment.newInstance(mBlag,"",""));
            mFragmentList.add(MineMerchantOrderFragment.newInstance(mBlag,"2",""));
            mFragmentList.add(MineMerchantOrderFragment.newInstance(mBlag,"3",""));
            mFragmentList.add(MineMerchantOrderFragment.newInstance(mBlag,"4",""));
            mFragmentList.add(MineMerchantOrderFragment.newInstance(mBlag,"5",""));
            mTitleList.add("全部");
            mTitleList.add("待付款");
            mTitleList.add("进行中");
            mTitleList.add("完成");
            mTitleList.add("售后");
        } else {
            // Service pages get only a state, "1" or "0", which pairs by index with the two titles
            // below.
            mFragmentList.add(MineMerchantServiceFragment.newInstance("1"));
            mFragmentList.add(MineMerchantServiceFragment.newInstance("0"));
            mTitleList.add("已上架");
            mTitleList.add("已下架");
        }
        // Child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MineMerchantPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the limit to the page count keeps every page alive after creation. With five
        // order tabs, the limit is 5, so switching tabs never destroys a page.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

    }

    /**
     * 刷新列表
     */
    private void setRefresh() {
        // Triggers a fresh load on every page in turn; it relies on init having filled
        // mFragmentList.
        for (BaseListFragment baseListFragment : mFragmentList) {
            baseListFragment.initLoadData();
        }
    }

    /**
     * Stores the type in the "type" key that init reads back.
     */
    public static MineMerchantFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        MineMerchantFragment mineMerchantFragment = new MineMerchantFragment();
        mineMerchantFragment.setArguments(args);
        return mineMerchantFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_merchant;
    }


    @OnClick(R.id.query)
    void queryClick() {
        // Forwards mBlag so the search screen knows whether it searches orders or services.
        Intent intent = new Intent(mActivity, MineMerchantSearchActivity.class);
        intent.putExtra("type", mBlag);
        startActivity(intent);

    }

}
