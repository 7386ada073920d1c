/*
 * Makes the status bar translucent and tints it with a fixed color for activities that extend this
 * base.
 */
package com.velnetor.normallib.rp.ui;

import android.os.Build;
import android.view.WindowManager;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.SystemBarTintManager;

public abstract class TransBaseActivity extends BaseActivity {
    @Override
    protected void tintStatusBar() {
        // Below API 19 the status bar is left untouched.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager manager = new SystemBarTintManager(TransBaseActivity.this);
            manager.setStatusBarTintEnabled(true);
            manager.setStatusBarTintColor(getResources().getColor(R.color.jrmf_rp_trans_status_bar));
        }
    }
}
