/*
 * Shows a page with two links that open the user agreement or the privacy policy in
 * WebViewActivity. Click binding is done through the @OnClick ids.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;

import butterknife.OnClick;

import com.base.fragment.BaseFragment;
import com.jalrovia.app.R;
import com.jalrovia.app.base.web.WebViewActivity;

public class MineSettingPrivacyFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_privacy;
    }

    @Override
    protected void init() {
    }

    @OnClick({R.id.tv_setting_agreement, R.id.tv_setting_privacy})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach this method.
        switch (view.getId()) {
            case R.id.tv_setting_agreement:
                WebViewActivity.startActivity(mActivity, WebViewActivity.TAG_USER_AGREEMENT);
                break;
            case R.id.tv_setting_privacy:
                WebViewActivity.startActivity(mActivity, WebViewActivity.TAG_PRIVACY);
                break;
        }
    }
}
