/*
 * Hosts the address-add layout; tapping save only returns RESULT_OK with an empty Intent to the
 * requesting fragment and pops back, and that result makes the address list reload.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.base.fragment.BaseFragment;
import com.jalrovia.app.R;

public class MineSettingAddressAddFragment extends BaseFragment {
    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_save)
    void saveClick(){
        sendResult(Activity.RESULT_OK, new Intent());
        mActivity.popBackStack();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_setting_address_add;
    }
}
