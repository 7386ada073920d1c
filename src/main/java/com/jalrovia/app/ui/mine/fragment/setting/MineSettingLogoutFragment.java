/*
 * Starts account deletion. Tapping the apply button asks the presenter to apply, and the presenter
 * reports back through initResult. Code 0 opens the SMS confirmation step and passes the returned
 * message on as that step's text. Any other code shows the message in a one-button dialog and
 * stays on this page.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;

import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseLoadFragment;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.contract.MineSettingLogoutContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingLogoutPresenter;

/**
 * 注销账号第一步：申请注销，通过后进入短信验证
 */
public class MineSettingLogoutFragment extends BaseLoadFragment<MineSettingLogoutPresenter> implements MineSettingLogoutContract.View {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_logout;
    }

    @Override
    protected MineSettingLogoutPresenter createPresenter() {
        return new MineSettingLogoutPresenter();
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.applyLogout();
            }
        });
    }

    /**
     * 0 申请成功（msg 为提示文字），1 不能注销（msg 为原因）
     */
    @Override
    public void initResult(int code, String msg) {
        // Only 0 moves on to the next step. Every other value, not just 1, falls through to the
        // dialog below.
        if (code == 0) {
            mActivity.startFragment(MineSettingLogoutPostFragment.newInstance(msg));
            return;
        }
        DialogBuilder.create(mActivity).setDialogType(true)
                .setMessage(msg)
                .setPositiveButton("知道了", null)
                .build().show();
    }
}
