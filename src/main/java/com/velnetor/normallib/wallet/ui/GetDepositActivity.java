/*
 * Hosts two GetDepositFragment pages in a ViewPager, withdrawal types 0 and 1, each given the
 * resolved userId and thirdToken. The tv_in and tv_out tabs switch pages, and a page-change
 * listener recolours the tabs so swipes and taps stay in sync.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.adapter.FragmentListAdapter;
import com.velnetor.normallib.wallet.fragment.GetDepositFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现：普通提现(0) / 快速提现(1，需选开户行省市)
 */
public class GetDepositActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView normalTab;
    private TextView fastTab;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GetDepositActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_get_deposit;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        normalTab = (TextView) findViewById(R.id.tv_in);
        fastTab = (TextView) findViewById(R.id.tv_out);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        normalTab.setOnClickListener(this);
        fastTab.setOnClickListener(this);
        // Fires for swipes and for setCurrentItem from tab clicks alike, so onClick need not
        // recolour the tabs itself.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("提现");
        List<Fragment> fragments = new ArrayList<>();
        // List order sets the page index: position 0 holds the type 0 fragment and position 1 the
        // type 1 fragment, matching updateTabs and onClick.
        fragments.add(GetDepositFragment.newInstance(0, userId, thirdToken));
        fragments.add(GetDepositFragment.newInstance(1, userId, thirdToken));
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // The page-change listener does not fire for the first page shown, so the tabs are
        // coloured here once.
        updateTabs(0);
    }

    private void updateTabs(int position) {
        // The active tab gets the title bar colour and the other one the gray; e.g. position 1
        // turns normalTab gray and highlights fastTab.
        normalTab.setTextColor(getResources().getColor(position == 0 ? R.color.jrmf_rp_title_bar : R.color.color_959595));
        fastTab.setTextColor(getResources().getColor(position == 1 ? R.color.jrmf_rp_title_bar : R.color.color_959595));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_in) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_out) {
            viewPager.setCurrentItem(1);
        }
    }
}
