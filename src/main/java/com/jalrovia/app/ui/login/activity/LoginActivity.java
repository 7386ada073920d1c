package com.jalrovia.app.ui.login.activity;

import com.base.activity.BaseActivity;
import com.jalrovia.app.ui.login.fragment.LoginOneKeyFragment;
import com.jalrovia.app.ui.login.fragment.LoginOtherFragment;

/**
 * 登录: one-key login, or the SMS login straight away when the int extra "type" is 1.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        if (getIntent().getIntExtra("type", 0) == 1) {
            startFragment(new LoginOtherFragment());
        } else {
            startFragment(new LoginOneKeyFragment());
        }
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }
}
