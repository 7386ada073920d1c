/*
 * Shows the fragment_mine_setting_account layout and has no setup logic of its own.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import com.base.fragment.BaseFragment;
import com.jalrovia.app.R;

public class MineSettingAccountFragment extends BaseFragment {
    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_account;
    }
}
