/*
 * Acts as the settings hub. init makes this fragment the click listener of each view in ITEMS, and
 * onClick routes by view id. Most ids open a sub-page through the host activity's startFragment,
 * and the update row hands an upgrade check to the Bugly Beta library. The logout row first asks
 * for confirmation in a dialog, and only then does logout clear stored data, post a LOGOUT event
 * and close the host activity.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.content.DialogInterface;
import android.view.View;

import com.base.bean.EventBean;
import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseFragment;
import com.base.util.SPUtils;
import com.jalrovia.app.R;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：各设置页入口、检查更新、退出登录
 */
public class MineSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * init gives each id here this fragment as its click listener, and each id should have a case
     * in onClick. An id without a case becomes clickable but does nothing when tapped.
     */
    private static final int[] ITEMS = {R.id.fl_data, R.id.fl_account, R.id.fl_pay, R.id.fl_auth,
            R.id.fl_address, R.id.fl_black, R.id.fl_msg, R.id.fl_privacy, R.id.fl_video,
            R.id.fl_update, R.id.fl_about, R.id.tv_logout};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting;
    }

    @Override
    protected void init() {
        for (int id : ITEMS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_data:
                mActivity.startFragment(new MineSettingDataFragment());
                break;
            case R.id.fl_account:
                mActivity.startFragment(new MineSettingAccountFragment());
                break;
            case R.id.fl_pay:
                mActivity.startFragment(new MineSettingPayFragment());
                break;
            case R.id.fl_auth:
                mActivity.startFragment(new MineSettingAuthFragment());
                break;
            case R.id.fl_address:
                mActivity.startFragment(new MineSettingAddressFragment());
                break;
            case R.id.fl_black:
                mActivity.startFragment(new MineSettingBlackFragment());
                break;
            case R.id.fl_msg:
                mActivity.startFragment(new MineSettingMsgFragment());
                break;
            case R.id.fl_privacy:
                mActivity.startFragment(new MineSettingPrivacyFragment());
                break;
            case R.id.fl_video:
                mActivity.startFragment(new MineSettingVideoFragment());
                break;
            case R.id.fl_update:
                // The upgrade check is left entirely to the Beta library; this fragment does
                // nothing after the call.
                Beta.checkUpgrade(true, true);
                break;
            case R.id.fl_about:
                mActivity.startFragment(new MineSettingAboutFragment());
                break;
            case R.id.tv_logout:
                // Logout runs only from the positive button. The negative button passes no
                // listener, so cancelling runs nothing from this fragment.
                DialogBuilder.create(mActivity).setDialogType(false)
                        .setMessage("确定退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logout();
                            }
                        })
                        .build().show();
                break;
        }
    }

    /**
     * 清除本地登录信息，通知首页退出登录（EventBean 2）
     */
    void logout() {
        // Stored data is cleared before the event is posted, so a subscriber that reads SPUtils on
        // LOGOUT finds it already empty. finish comes last because mActivity is still used above
        // it.
        SPUtils.getInstance().clearAll();
        EventBus.getDefault().post(new EventBean(EventBean.LOGOUT));
        mActivity.finish();
    }
}
