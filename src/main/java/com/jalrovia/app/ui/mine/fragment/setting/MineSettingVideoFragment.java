/*
 * Inflates fragment_mine_setting_video; init is empty, so the screen has no behaviour of its own.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import com.base.fragment.BaseFragment;
import com.jalrovia.app.R;

public class MineSettingVideoFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_video;
    }
    @Override
    protected void init() {
    }
}
