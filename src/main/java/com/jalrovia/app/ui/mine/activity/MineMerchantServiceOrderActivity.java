/*
 * Shows one merchant service item, with its orders split across five tabs. init starts the detail
 * request and builds one order list fragment per tab, all for the same item id. It then attaches
 * the fragments and their titles to the pager and the tab layout. initMerchantDetail fills the
 * header once the presenter answers, and the header click opens the item's video only after that.
 * The title bar's right button opens the search screen in type 3 for this item.
 */
package com.jalrovia.app.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.bean.TikTokBean;
import com.base.fragment.BaseListFragment;
import com.base.util.GlideUtils;
import com.base.view.TitleView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;
import com.jalrovia.app.base.adapter.MineMerchantPagerAdapter;
import com.jalrovia.app.ui.mine.contract.MineMerchantServiceOrderContract;
import com.jalrovia.app.ui.mine.fragment.merchant.MineMerchantOrderFragment;
import com.jalrovia.app.ui.mine.presenter.MineMerchantServiceOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class MineMerchantServiceOrderActivity extends BaseLoadActivity<MineMerchantServiceOrderPresenter> implements MineMerchantServiceOrderContract.View {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_video_img)
    ImageView mIvVideoImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    private MineMerchantPagerAdapter mAdapter;
    /**
     * Titles pair with mFragmentList by index, so a new tab must be added to both lists at the
     * same position.
     */
    private List<String> mTitleList;
    private List<BaseListFragment> mFragmentList;

    /**
     * Null until initMerchantDetail runs. videoClick treats it as the sign that the detail has
     * loaded.
     */
    private TikTokBean mTikTokBean;

    @Override
    protected MineMerchantServiceOrderPresenter createPresenter() {
        return new MineMerchantServiceOrderPresenter();
    }

    @Override
    protected void init() {
        String id = getIntent().getStringExtra("id");
        mPresenter.getMerchantDetail(id);
        mFragmentList = new ArrayList<>();
        // The second argument differs per tab: empty for the first tab, then "2" to "5" in tab
        // order. The first and third arguments are the same for all tabs.
        mFragmentList.add(MineMerchantOrderFragment.newInstance(1, "", id));
        mFragmentList.add(MineMerchantOrderFragment.newInstance(1, "2", id));
        mFragmentList.add(MineMerchantOrderFragment.newInstance(1, "3", id));
        mFragmentList.add(MineMerchantOrderFragment.newInstance(1, "4", id));
        mFragmentList.add(MineMerchantOrderFragment.newInstance(1, "5", id));
        mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("待付款");
        mTitleList.add("进行中");
        mTitleList.add("完成");
        mTitleList.add("售后");
        mAdapter = new MineMerchantPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the tab count keeps all five fragments alive while the user pages
        // between them.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineMerchantServiceOrderActivity.this, MineMerchantSearchActivity.class);
                intent.putExtra("type", 3);
                // The lambda captures id from init, and the search screen reads it for its type 3
                // list.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initMerchantDetail(TikTokBean bean) {
        mTikTokBean = bean;
        GlideUtils.loadRoundVideoImage(bean.photoUrl, mIvVideoImg);
        mTvTitle.setText(bean.theme);
        mTvTotal.setText(String.format("¥%s", bean.orderAmount));
        mTvAddress.setText(bean.orderAddress);
    }

    @OnClick(R.id.ll_content)
    void videoClick() {
        if (mTikTokBean == null) {
            return;
        }
        // The single bean is sent as a one-item parcelable list under "bean", along with true and
        // request code 1.
        Bundle bundle = new Bundle();
        ArrayList<TikTokBean> list = new ArrayList<>();
        list.add(mTikTokBean);
        bundle.putParcelableArrayList("bean", list);
        MineVideoActivity.startActivityForResult(this, bundle, true, 1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_merchant_service_order;
    }
}
