/*
 * Hosts one of the profile-setting fragments, picked by the int extra "type". Values 1 to 5 select
 * the data, pay, merchant, auth and card fragments. Every other value, including a missing extra
 * read as 0, opens the main MineSettingFragment. The three static helpers differ only in who
 * launches the activity and whether a result is requested.
 */
package com.jalrovia.app.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.base.activity.BaseActivity;
import com.jalrovia.app.ui.mine.fragment.setting.MineSettingAuthFragment;
import com.jalrovia.app.ui.mine.fragment.setting.MineSettingCardFragment;
import com.jalrovia.app.ui.mine.fragment.setting.MineSettingDataFragment;
import com.jalrovia.app.ui.mine.fragment.setting.MineSettingFragment;
import com.jalrovia.app.ui.mine.fragment.setting.MineSettingMerchantFragment;
import com.jalrovia.app.ui.mine.fragment.setting.MineSettingPayFragment;

/**
 * 个人信息设置
 */

public class MineSettingActivity extends BaseActivity {

    private int mType;

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        mType = getIntent().getIntExtra("type", 0);
        switch (mType) {
            // default is written first but is still taken only when no case matches, so a type
            // such as 0, 7 or -1 opens MineSettingFragment.
            default:
                startFragment(new MineSettingFragment());
                break;
            case 1:
                startFragment(new MineSettingDataFragment());
                break;
            case 2:
                startFragment(new MineSettingPayFragment());
                break;
            case 3:
                startFragment(new MineSettingMerchantFragment());
                break;
            case 4:
                startFragment(new MineSettingAuthFragment());
                break;
            case 5:
                startFragment(new MineSettingCardFragment());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through popBackStack instead of the default finish.
        popBackStack();
    }

    /**
     * Launches through the fragment, so the result returns to that fragment's onActivityResult
     * with the given requestCode.
     */
    public static void startFragmentForResult(Fragment fragment, int type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MineSettingActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the fragment variant; the result goes to the activity's onActivityResult
     * instead.
     */
    public static void startActivityForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, MineSettingActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * No result is delivered to the caller for launches made this way.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MineSettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
