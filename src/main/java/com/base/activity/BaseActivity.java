/*
 * Base activity that sets up every screen in a fixed order in onCreate: soft input mode,
 * registration with AppManager, layout and ButterKnife binding, immersion bar, the initPresenter
 * hook, then the subclass's init. onDestroy tears the same pieces down. It also runs a fragment
 * stack on a container id: startFragment adds fragments and pushes them under their class simple
 * name, and replaceFragment swaps without the stack. popBackStack reads the mIsReplace flag those
 * two set to decide between popping and finishing. Each start claims the app's foreground listener
 * to check the clipboard for a shared order, and font scaling is forced back to default.
 */
package com.base.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.BaseApp;
import com.base.R;
import com.base.delegate.LoadViewHelper;
import com.base.dialog.DialogBuilder;
import com.base.dialog.WaitDialog;
import com.base.fragment.BaseFragment;
import com.base.util.AESCBCUtils;
import com.base.util.AppManager;
import com.base.util.InputMethodUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.base.util.WeakHandler;
import com.base.util.life.AppLifeChangeListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @Description activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Layout resource to inflate; returning 0 skips setContentView and ButterKnife binding,
     * leaving the subclass to supply its own content.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void init();

    private LoadViewHelper mLoadViewHelper;
    private WeakHandler mHandler;
    private WaitDialog mWaitDialog;
    private View mContentView;
    /**
     * True after replaceFragment and false after startFragment; when true, popBackStack finishes
     * the activity instead of popping a fragment.
     */
    private boolean mIsReplace;
    private Unbinder mBind;

    private DialogBuilder mNetTipDialog;

    /**
     * Main-thread handler for the delayed clipboard check; onDestroy clears its pending callbacks
     * so a queued check does not run after the activity is destroyed.
     */
    private Handler handler = new Handler();


    /**
     * 获取初始化的fragment显示的容器,默认为content
     *
     * @return
     */
    protected int getFragmentContentId() {
        // -1 is the value the container helpers treat as no dedicated container: replaceFragment
        // then does nothing and getFragmentContainer falls back to the content view.
        return android.R.id.content;
    }

    /**
     * A color matrix with saturation 0 maps every color to gray; applying it as the paint of a
     * hardware layer on the decor view makes the whole window draw in grayscale.
     */
    protected void initActivityStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).statusBarColor(R.color.white)
                .init();
    }

    /**
     * Keeps the keyboard hidden when the window opens and resizes the layout when the keyboard
     * appears; it is called first in onCreate, before setContentView.
     */
    protected void initSoftInputMode() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d("onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("onStart");
        // Each activity that starts overwrites the single listener slot on BaseApp, so foreground
        // events go to whichever activity started last.
        BaseApp.getBaseApp().setAppLifeChangeListener(new AppLifeChangeListener() {
            @Override
            public void appLifeOnChanged(Boolean isForeground) {
                LogUtil.d("当前APP状态：" + isForeground);
                if (isForeground) {
                    // The clipboard check runs 1000 ms after the app returns to the foreground, on
                    // the main thread.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List<String> shareStr = UIUtil.getClipboardList();
                            LogUtil.d("当前APP状态：" + "111111");
                            if (!UIUtil.isListNotEmpty(shareStr)) {
                                return;
                            }
                            // The clipboard list is read from its end: the second-to-last entry is
                            // a type and the last is encrypted content, so a list [a, t, c] gives
                            // type t and content c.
                            String type = shareStr.get(shareStr.size() - 2);
                            String content = shareStr.get(shareStr.size() - 1);//剪切板内容
                            LogUtil.d("当前APP状态：" + "content" + content);
                            if (TextUtils.isEmpty(content)) {
                                return;
                            }
                            // The content must decrypt to a non-empty order id; empty content or
                            // empty decrypted text ends the check silently, otherwise
                            // ShareOrderDialog opens with the order id and type.
                            String orderID = AESCBCUtils.decrypt(content);
                            LogUtil.d("当前APP状态：" + "orderId" + orderID);
                            if (TextUtils.isEmpty(orderID)) {
                                return;
                            }
                            ShareOrderDialog.startActivity(BaseActivity.this, orderID, type);
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("onStop");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSoftInputMode();
        LogUtil.i(TAG, "onCreate");
        AppManager.getAppManager().addActivity(this);
        int layout = getContentViewLayoutID();
        if (layout != 0) {
            setContentView(getContentViewLayoutID());
            //绑定butterknife
            mBind = ButterKnife.bind(this);
        }

        initImmersionBar();
        // initPresenter runs before init, so a subclass's init can already use the presenter that
        // BaseLoadActivity creates in this hook.
        initPresenter();
        init();
    }

    protected void initPresenter() {

    }

    protected void showErrorInfo(@StringRes int info) {
        ToastUtil.showToast(info);
    }

    protected View getContentView() {
        if (mContentView == null) {
            mContentView = findViewById(android.R.id.content);
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause");
    }

    @Override
    protected void onDestroy() {
        //避免软键盘唤起后销毁Activity,导致window leak
        InputMethodUtil.hideSoftInputMethod(this);
        super.onDestroy();
        if (mNetTipDialog != null) {
            mNetTipDialog.dismiss();
            mNetTipDialog = null;
        }
        InputMethodUtil.fixInputMethodManagerLeak(this);
        LogUtil.d("onDestroy");
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        mContentView = null;
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        // Counterpart of the addActivity call in onCreate, removing this activity from
        // AppManager's tracking.
        AppManager.getAppManager().finishActivity(this);

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void replaceFragment(Fragment fragment, int res) {
        // Puts the activity in replace mode, so a later popBackStack finishes the activity; the
        // replace is not added to the back stack.
        mIsReplace = true;
        getSupportFragmentManager().beginTransaction().replace(res, fragment).commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment) {
        int res = getFragmentContentId();
        if (res != -1) {
            replaceFragment(fragment, res);
        }
    }

    public void showLoading() {
        InputMethodUtil.hideSoftInputMethod(this);
        if (mLoadViewHelper == null) {
            // The cast requires the content view to be a FrameLayout; the helper is created once
            // and reused by later calls.
            FrameLayout contentView = (FrameLayout) getContentView();
            mLoadViewHelper = new LoadViewHelper(contentView);
        }
        mLoadViewHelper.showLoading();
    }


    public void hideLoading() {
        if (mLoadViewHelper != null) {
            mLoadViewHelper.hideLoading();
        }
    }

    public void showErrorInfo(String errorInfo) {
        ToastUtil.showToast(errorInfo);
    }

    public void showProgressDialog() {
        // Created lazily, once, and made non-cancelable so a back press does not close it; show is
        // skipped while the dialog is already visible.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(this);
            mWaitDialog.setCancelable(false);
        }
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 获取当前的Fragment(id为指定id)
     *
     * @param fragmentContainerId
     * @return
     */
    public BaseFragment getCurrentFragment(int fragmentContainerId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast assumes whatever sits in the container is a BaseFragment; an empty container
        // gives null.
        return (BaseFragment) fragmentManager.findFragmentById(fragmentContainerId);
    }

    /**
     * 默认传入内容区域的View
     *
     * @return
     */
    public BaseFragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return (BaseFragment) fragmentManager.findFragmentById(getFragmentContentId());
    }

    /**
     * 启动一个fragment
     *
     * @param fragment
     * @param fragmentContainerId
     */
    public void startFragment(BaseFragment fragment, int fragmentContainerId) {
        mIsReplace = false;
        // The covered fragment gets a false visibility hint and the new one a true hint, so
        // fragments that read the hint know which one is on top.
        BaseFragment currentFragment = getCurrentFragment(fragmentContainerId);
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        String simpleName = fragment.getClass().getSimpleName();
        // Animations are set only when the manager already holds fragments, so the first fragment
        // appears without one. Both branches use the class simple name as the tag and as the back
        // stack name.
        if (UIUtil.isListNotEmpty(fragmentManager.getFragments())) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.fragment_enter, R.anim.fragment_exit,
                            R.anim.fragment_enter, R.anim.fragment_exit)
                    .add(fragmentContainerId, fragment, simpleName)
                    .addToBackStack(simpleName)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .add(fragmentContainerId, fragment, simpleName)
                    .addToBackStack(simpleName)
                    .commitAllowingStateLoss();
        }
        fragment.setUserVisibleHint(true);
    }

    public void startFragment(BaseFragment fragment) {
        startFragment(fragment, getFragmentContentId());
    }

    /**
     * Records the source fragment and request code on the target before starting it in the default
     * container, so the target knows where to send its result.
     */
    public void startFragmentForResult(BaseFragment targetFragment, int requestCode, BaseFragment sourceFragment) {
        targetFragment.setTargetFragment(sourceFragment, requestCode);
        startFragment(targetFragment, getFragmentContentId());
    }

    /**
     * pop/finish当前的fragment
     */
    public void popBackStack() {
        InputMethodUtil.hideSoftInputMethod(this);
        popBackStack(getFragmentContentId());
    }

    public void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        while (fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    /**
     * pop/finish 后退栈中的某个fragment
     *
     * @param fragmentContainerId
     */
    public void popBackStack(int fragmentContainerId) {
        // Replace mode or an empty back stack finishes the activity. With more than one entry, the
        // top entry is popped at once and the revealed fragment is marked visible.
        if (mIsReplace) {
            finish();
        } else {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackCount == 0) {
                finish();
            } else if (backStackCount == 1) {
                BaseFragment currentFragment = getCurrentFragment(fragmentContainerId);
                Object result = null;
                if (currentFragment != null) {
                    result = currentFragment.onLastFragmentFinish();
                }

                if (result != null) {
                    if (result instanceof BaseFragment) {
                        BaseFragment nextFragment = (BaseFragment) result;
                        if (fragmentContainerId != 0) {
                            startFragment(nextFragment, fragmentContainerId);
                        } else {
                            finish();
                        }

                    } else if (result instanceof Intent) {
                        Intent nextActivity = (Intent) result;
                        finish();
                        startActivity(nextActivity);
                    } else {
                        throw new Error("can not handle the result in onLastFragmentFinish");
                    }

                } else {
                    finish();
                }
            } else {
                getSupportFragmentManager().popBackStackImmediate();
                BaseFragment currentFragment = getCurrentFragment(fragmentContainerId);
                if (currentFragment != null) {
                    currentFragment.setUserVisibleHint(true);
                }
            }
        }
    }

    public void popBackStack(Class<? extends BaseFragment> fromFragmentClass) {
        // Pops back to the most recent entry named after the class's simple name and keeps that
        // entry on the stack; the inclusive variant below removes it too. Both depend on
        // startFragment using the simple name as the back stack name.
        getSupportFragmentManager().popBackStack(fromFragmentClass.getSimpleName(), 0);
    }

    public void popBackStackInclusive(Class<? extends BaseFragment> fromFragmentClass) {
        getSupportFragmentManager().popBackStack(fromFragmentClass.getSimpleName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showNetErrorDialog(boolean isEntity) {
        // Built on the first call and reused afterwards; onDestroy dismisses it.
        if (mNetTipDialog == null) {
            mNetTipDialog = DialogBuilder.create(this)
                    .setDialogType(true)
                    .setMessage("请检查您的手机网络是否连接")
                    .setPositiveButton("我知道了", null, getResources().getColor(R.color.ui_blue))
                    .build();
        }
        mNetTipDialog.show();
    }

    @Override
    public void onBackPressed() {
        InputMethodUtil.hideSoftInputMethod(this);
        super.onBackPressed();
    }

    /**
     * 获取fragment承载容器
     *
     * @return
     */
    public ViewGroup getFragmentContainer() {
        int id = getFragmentContentId();
        //如果希望fragment显示在特定区域，请置空id
        if (id != -1) {
            return (ViewGroup) findViewById(id);
        } else {
            return (ViewGroup) getContentView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale goes through the getResources override, which resets the
        // configuration before the new one is passed on.
        if (newConfig.fontScale != 1) {
            getResources(); //调用后就会监听到屏幕的字体变化并重新设置sp值
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the system font scale is anything other than 1, say 1.3, the configuration is reset
        // to defaults and applied, so sp sizes render as at scale 1. setToDefaults resets every
        // field of the new Configuration, not only fontScale.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();  // 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
