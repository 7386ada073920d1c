/*
 * Common base for wallet screens: onCreate registers the activity with CusActivityManager, sets
 * the layout from getLayoutId, resolves userId and thirdToken, then calls initView, initListener
 * and initData in that order. Subclasses must assign titleBar in initView because their
 * initListener uses it; onDestroy unregisters the activity.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velnetor.normallib.base.fragment.LoadingDialogFragment;
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.view.TitleBar;

/**
 * 钱包页面基类。userId、thirdToken 取自启动参数，没有时取进入钱包时保存的值；启动参数交给 initData。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,
        LoadingDialogFragment.LoadingDialogListener {

    protected TitleBar titleBar;
    protected Activity context;
    protected String userId;
    protected String thirdToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets other screens find this one through findActivity, as
        // AddCardFirstActivity does.
        CusActivityManager.getInstance().addActivity(this);
        context = this;
        setContentView(getLayoutId());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("userId");
            thirdToken = extras.getString("thirdToken");
        }
        // An extra that is missing or empty falls back to the saved value; with nothing saved the
        // field becomes "".
        if (StringUtil.isEmpty(userId)) {
            userId = SPManager.getInstance().getString(this, "userId", "");
        }
        if (StringUtil.isEmpty(thirdToken)) {
            thirdToken = SPManager.getInstance().getString(this, "thirdToken", "");
        }
        initView();
        initListener();
        // extras is null here when the activity was started without any extras.
        initData(extras);
    }

    @Override
    protected void onDestroy() {
        CusActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    protected void initData(Bundle bundle) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadingCancel() {
    }
}
