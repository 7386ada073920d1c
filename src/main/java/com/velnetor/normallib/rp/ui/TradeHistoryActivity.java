/*
 * Shows a three-tab pager of trade history lists, with an underline image that follows the swipe.
 * start packs the user id and token into the intent extras, and initData reads them to build one
 * TradeHistoryFragment per tab and hand them to the pager adapter. Clicks on the tab rows switch
 * pages, page scrolls move the underline by setting its left margin, and page selection restyles
 * the three tab labels. The fragment list must be filled before resizeTabLine runs, since the
 * underline width is the screen width divided by the list size.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velnetor.normallib.R;
import com.velnetor.normallib.R;
import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.rp.adapter.TabPagerAdapter;
import com.velnetor.normallib.rp.layout.TradeHistoryFragment;
import com.velnetor.normallib.rp.widget.ActionBarView;

import java.util.ArrayList;
import java.util.List;

public class TradeHistoryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ImageView tabLineImage;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private int tabWidth;
    private TextView tvAll;
    private TextView tvIn;
    private TextView tvOut;
    private LinearLayout llAll;
    private LinearLayout llIn;
    private LinearLayout llOut;
    private List<Fragment> fragments = new ArrayList<>();
    private TradeHistoryFragment allFragment;
    private TradeHistoryFragment inFragment;
    private TradeHistoryFragment outFragment;

    /**
     * The bundle keys written here must match the ones initData reads back.
     */
    public static void start(Activity activity, String uid, String thirdToken) {
        Intent intent = new Intent(activity, TradeHistoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        bundle.putString("thirdToken", thirdToken);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_trade_history;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        tvAll = (TextView) findViewById(R.id.tv_all);
        tvIn = (TextView) findViewById(R.id.tv_in);
        tvOut = (TextView) findViewById(R.id.tv_out);
        tabLineImage = (ImageView) findViewById(R.id.id_tab_line_iv);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llIn = (LinearLayout) findViewById(R.id.ll_in);
        llOut = (LinearLayout) findViewById(R.id.ll_out);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        llAll.setOnClickListener(this);
        llIn.setOnClickListener(this);
        llOut.setOnClickListener(this);

        // Registering this activity lets onPageScrolled and onPageSelected drive the underline and
        // the tab labels.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        String uid = bundle.getString("userId");
        String thirdToken = bundle.getString("thirdToken");

        // The order of the adds fixes pages 0, 1 and 2, which onClick and onPageSelected index
        // directly, and the last argument to newInstance follows that same order.
        allFragment = TradeHistoryFragment.newInstance(uid, thirdToken, 0);
        inFragment = TradeHistoryFragment.newInstance(uid, thirdToken, 1);
        outFragment = TradeHistoryFragment.newInstance(uid, thirdToken, 2);
        fragments.add(allFragment);
        fragments.add(inFragment);
        fragments.add(outFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        resizeTabLine();
        viewPager.setCurrentItem(0);
    }



    @Override
    public void onClick(int viewId) {
        // Back closes the screen, and each tab row jumps to its fixed page index.
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.ll_all) {
            viewPager.setCurrentItem(0);
        } else if (viewId == R.id.ll_in) {
            viewPager.setCurrentItem(1);
        } else if (viewId == R.id.ll_out) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Gives the underline one tab's width and keeps it in tabWidth for onPageScrolled; for
     * example, a 1080-pixel screen with three fragments gives 360.
     */
    private void resizeTabLine() {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLineImage.getLayoutParams();
        lp.width = screenWidth / fragments.size();

        tabWidth = lp.width;

        tabLineImage.setLayoutParams(lp);
    }


    /**
     * ViewPager
     **/
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLineImage.getLayoutParams();
        // The left margin is the current page's tab start plus the swipe offset divided by the
        // page count; for example, with tabWidth 360 and three pages, position 1 at 540 offset
        // pixels gives 540 / 3 + 360 = 540.
        lp.leftMargin = (int) ((positionOffsetPixels / (float) fragments.size())
                + position * tabWidth);
        tabLineImage.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        // Applies the selected style to the selected page's label and the normal style to the
        // other two; any other position changes nothing.
        switch (position) {
            case 0:
                tvAll.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_selected);
                tvIn.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_normal);
                tvOut.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_normal);
                break;
            case 1:
                tvAll.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_normal);
                tvIn.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_selected);
                tvOut.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_normal);
                break;
            case 2:
                tvAll.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_normal);
                tvIn.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_normal);
                tvOut.setTextAppearance(this, R.style.Jrmf_rp_common_text333_14_selected);
                break;
        }
    }
}
