/*
 * Shows a user's red packets in two tabs, income and expenses, each a RedPacketListFragment placed
 * in fl_container. start packs userId and thirdToken into the launch intent, and initData reads
 * them from the bundle it is given. initData then adds the income list as the first visible page.
 * Tab clicks in onClick create the expense list on first use, swap pages with hide and show
 * through switchFragment, and recolor the tabs with updateTabs.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velnetor.normallib.R;
import com.velnetor.normallib.rp.layout.RedPacketListFragment;

public class MyRpActivity extends BaseActivity {

    /*******************
     * params
     ***************/
    private String thirdToken, userId; // 第三方Token,用户ID
    /**
     * The income list exists from initData onward; the expense list stays null until its tab is
     * first tapped.
     */
    private RedPacketListFragment inFragment, outFragment; // 收入，支出

    /*******************
     * view
     ***************/
    private TextView inText, outText; // 收入，支出
    private LinearLayout inLayout, outLayout; // 收入，支出
    private ImageView leftLine, rightLine; // 切换线
    /**
     * The page now on screen; switchFragment hides it before showing another, so addFragment must
     * set it before any switch.
     */
    private Fragment currentFragment;

    /**
     * start activity
     */
    public static void start(Activity activity, String userId, String thirdToken) {
        Intent intent = new Intent(activity, MyRpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("thirdToken", thirdToken);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_my_rp;
    }

    @Override
    public void initView() {
        inLayout = findViewById(R.id.ll_in);
        outLayout = findViewById(R.id.ll_out);
        inText = findViewById(R.id.tv_in);
        outText = findViewById(R.id.tv_out);
        leftLine = findViewById(R.id.id_tab_left_line);
        rightLine = findViewById(R.id.id_tab_right_line);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        inLayout.setOnClickListener(this);
        outLayout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        actionBarView.setTitle("我的红包");
        // With no bundle, both fields stay null and the fragments receive null strings.
        if (bundle != null) {
            thirdToken = bundle.getString("thirdToken");
            userId = bundle.getString("userId");
        }
        // Must come after the bundle is read, because createFragment copies thirdToken and userId
        // into the fragment arguments.
        inFragment = createFragment(0);
        addFragment(inFragment);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.ll_in) {
            if (inFragment == null) inFragment = createFragment(0);
            switchFragment(inFragment);
            updateTabs(0);
        } else if (id == R.id.ll_out) {
            if (outFragment == null) outFragment = createFragment(1);
            switchFragment(outFragment);
            updateTabs(1);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Position 0 highlights the left, income tab; any other value highlights the right, expense
     * tab.
     */
    private void updateTabs(int position) {
        if (position == 0) {
            inText.setTextColor(getResources().getColor(R.color.jrmf_rp_title_bar));
            outText.setTextColor(getResources().getColor(R.color.color_959595));
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.INVISIBLE);
        } else {
            inText.setTextColor(getResources().getColor(R.color.color_959595));
            outText.setTextColor(getResources().getColor(R.color.jrmf_rp_title_bar));
            leftLine.setVisibility(View.INVISIBLE);
            rightLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 0 builds the income list and 1 the expense list, as onClick uses them.
     */
    private RedPacketListFragment createFragment(int index) {
        RedPacketListFragment fragment = new RedPacketListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("thirdToken", thirdToken);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void addFragment(Fragment fragment) {
        // The page is added without hiding anything because the container starts empty.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        currentFragment = fragment;
        updateTabs(0);
    }

    private void switchFragment(Fragment fragment) {
        // Tapping the tab already shown does nothing.
        if (this.currentFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // On a first visit the fragment is added; later visits show the existing hidden
            // instance, so each list keeps its state instead of being rebuilt.
            if (!fragment.isAdded()) {
                transaction.hide(this.currentFragment)
                        .add(R.id.fl_container, fragment)
                        .commit();
            } else {
                transaction.hide(this.currentFragment)
                        .show(fragment)
                        .commit();
            }
            this.currentFragment = fragment;
        }
    }
}
