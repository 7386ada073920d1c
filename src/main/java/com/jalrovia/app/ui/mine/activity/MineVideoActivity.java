/*
 * Plays videos full screen in one of two fragments placed in fl_content. The boolean extra
 * "isSingle" picks MineVideoFragment, for which a JSON TikTokBean in "uikitBean" is parsed into a
 * one-item "bean" list; otherwise it picks TikTokFragment. Both receive the intent's extras plus
 * isSingle as their arguments. The activity forwards its pause and resume to whichever fragment it
 * created.
 */
package com.jalrovia.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseActivity;
import com.base.bean.TikTokBean;
import com.base.util.FastJsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.fragment.TikTokFragment;
import com.jalrovia.app.ui.mine.fragment.MineVideoFragment;

import java.util.ArrayList;

/**
 * 视频页面   以TikTok的方式展现
 */

public class MineVideoActivity extends BaseActivity {

    @BindView(R.id.view_title)
    View mViewTitle;

    private MineVideoFragment mMineVideoFragment;
    /**
     * init sets only one of this and mMineVideoFragment and leaves the other null, which is why
     * onPause and onResume check both.
     */
    private TikTokFragment mTikTokFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_video;
    }

    @Override
    protected void initImmersionBar() {
        // Ties the status bar to mViewTitle and turns on dark status bar text and keyboard
        // handling.
        ImmersionBar.with(this)
                .statusBarView(mViewTitle)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void init() {

        boolean isSingle = getIntent().getBooleanExtra("isSingle", false);
        // The extras are read as a Bundle, extended here and handed on as the fragment arguments;
        // through the two helpers below, "isSingle" is always among them.
        Bundle bundle = getIntent().getExtras();
        bundle.putBoolean("isSingle", isSingle);
        if (isSingle) {
            String json = getIntent().getStringExtra("uikitBean");
            // An empty or missing "uikitBean" leaves "bean" out of the bundle, and so does a parse
            // failure, which is only printed; the single-video fragment still starts.
            if (!TextUtils.isEmpty(json)) {
                try {
                    TikTokBean bean = FastJsonUtils.json2Bean(json, TikTokBean.class);
                    ArrayList<TikTokBean> beans = new ArrayList<>();
                    beans.add(bean);
                    bundle.putParcelableArrayList("bean", beans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startFragment(mMineVideoFragment = MineVideoFragment.newInstance(bundle), R.id.fl_content);
        } else {
            startFragment(mTikTokFragment = TikTokFragment.newInstance(bundle), R.id.fl_content);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through popBackStack instead of finish; only the fl_back button finishes the
        // activity directly.
        popBackStack();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMineVideoFragment != null) {
            mMineVideoFragment.pauseVideo();
        }
        if (mTikTokFragment != null) {
            mTikTokFragment.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMineVideoFragment != null) {
            mMineVideoFragment.resumeVideo();
        }
        if (mTikTokFragment != null) {
            mTikTokFragment.resumeVideo();
        }
    }

    @OnClick(R.id.fl_back)
    void backClick() {
        finish();
    }

    public static void startActivityForResult(Activity activity, Bundle bundle, boolean isSingle, int requestCode) {
        Intent intent = new Intent(activity, MineVideoActivity.class);
        intent.putExtra("isSingle", isSingle);
        // putExtras runs after putExtra, so an "isSingle" key inside bundle would replace the
        // isSingle argument.
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFragmentForResult(Fragment fragment, Bundle bundle, boolean isSingle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MineVideoActivity.class);
        intent.putExtra("isSingle", isSingle);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
}
