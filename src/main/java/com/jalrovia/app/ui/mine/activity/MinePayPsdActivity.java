/*
 * Hosts one of the pay-password fragments, chosen by the int extra "type" when the activity
 * starts. Type 0 or a missing extra gives MinePayPsdFragment, 1 and 2 give MinePayPsdInputFragment
 * with argument 0 or 2, and 3 gives MinePayFindPsdFragment. The static helpers build the launching
 * intent.
 */
package com.jalrovia.app.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.base.activity.BaseActivity;
import com.jalrovia.app.ui.mine.fragment.psd.MinePayFindPsdFragment;
import com.jalrovia.app.ui.mine.fragment.psd.MinePayPsdFragment;
import com.jalrovia.app.ui.mine.fragment.psd.MinePayPsdInputFragment;

public class MinePayPsdActivity extends BaseActivity {

    private int mType;

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        mType = getIntent().getIntExtra("type", 0);
        // A type outside 0 to 3 matches no case, so no fragment is started.
        switch (mType) {
            case 0:
                startFragment(new MinePayPsdFragment());
                break;
            case 1:
                startFragment(MinePayPsdInputFragment.newInstance(0));
                break;
            case 2:
                startFragment(MinePayPsdInputFragment.newInstance(2));
                break;
            case 3:
                startFragment(new MinePayFindPsdFragment());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through popBackStack instead of the default finish.
        popBackStack();
    }

    public static void startActivity(Context context) {
        // This intent carries no type, so init falls back to 0 and opens MinePayPsdFragment.
        Intent intent = new Intent(context, MinePayPsdActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, MinePayPsdActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFragmentForResult(Fragment fragment, int type, int requestCode) {
        // The result comes back to this fragment's onActivityResult under requestCode, not to its
        // host activity's.
        Intent intent = new Intent(fragment.getContext(), MinePayPsdActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

}
