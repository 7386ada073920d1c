/*
 * Base class for the red packet screens that fixes the setup order in onCreate. It registers the
 * activity with CusActivityManager and sets the subclass layout. It then resolves the user fields,
 * from launch extras first and stored values second, and calls initView, initListener and
 * initData. Clicks arrive through the View overload and are passed on by view id. saveUserId
 * writes the current user so later screens started without extras can read it back.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialogFragment;
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.widget.ActionBarView;

/**
 * 红包页面基类。用户信息取自启动参数 userId、thirdToken、userName、userIcon，
 * 没有时取上次保存的 userId、thirdToken；启动参数交给 initData。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,
        LoadingDialogFragment.LoadingDialogListener {

    protected ActionBarView actionBarView;
    protected Activity context;
    protected String userid;
    protected String thirdToken;
    protected String username;
    protected String usericon;
    // 单个红包限额，初始化接口返回后更新
    protected double maxLimitMoney = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the manager holds this activity only while
        // it is alive.
        CusActivityManager.getInstance().addActivity(this);
        context = this;
        tintStatusBar();
        // The layout must be set before looking up R.id.actionbar, and subclasses that use
        // actionBarView need that id in their layout.
        setContentView(getLayoutId());
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userid = extras.getString("userId");
            thirdToken = extras.getString("thirdToken");
            username = extras.getString("userName");
            usericon = extras.getString("userIcon");
        }
        // Empty or missing launch values fall back to what saveUserId last stored, and then to an
        // empty string. username and usericon have no fallback.
        if (StringUtil.isEmpty(userid)) {
            userid = SPManager.getInstance().getString(this, "userId", "");
        }
        if (StringUtil.isEmpty(thirdToken)) {
            thirdToken = SPManager.getInstance().getString(this, "thirdToken", "");
        }
        // The hooks run after the fields above are set, so initListener can use views found in
        // initView. initData gets the raw extras, which may be null.
        initView();
        initListener();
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
        // Routes every click to the id-based overload, so subclasses only compare view ids.
        onClick(v.getId());
    }

    public void onClick(int viewId) {
    }

    @Override
    public void onLoadingCancel() {
    }

    protected void tintStatusBar() {
    }

    /**
     * Sets enabled together with clickable, so the view both ignores taps and reports itself
     * disabled.
     */
    public void setClickable(View view, boolean clickable) {
        view.setClickable(clickable);
        view.setEnabled(clickable);
    }

    /**
     * 保存当前用户，供之后不带参数启动的页面使用
     */
    public void saveUserId() {
        SPManager.getInstance().putString(this, "userId", userid);
        SPManager.getInstance().putString(this, "thirdToken", thirdToken);
    }
}
