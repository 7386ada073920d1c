/*
 * Message tab: after setting up status bar spacing, init places a conversation list fragment into
 * fl_content through the host activity.
 */
package com.jalrovia.app.ui.main.fragment;

import android.view.View;

import butterknife.BindView;

import com.base.fragment.BaseFragment;
import com.base.view.TitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

public class MsgFragment extends BaseFragment {

    @BindView(R.id.view_title)
    View mViewTitle;
    @BindView(R.id.titleView)
    TitleView mTitleView;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .statusBarView(mViewTitle)
                .init();
        refreshData();
    }

    /**
     * Each call builds a new TUIConversationFragment and replaces whatever fl_content holds, via
     * the host activity's replaceFragment.
     */
    public void refreshData() {
        TUIConversationFragment fragment = new TUIConversationFragment();
        mActivity.replaceFragment(fragment, R.id.fl_content);
    }
}
