/*
 * An abstract DialogFragment base that builds its content view once, keeps it when the fragment
 * view is recreated, and runs the subclass's init() once per view lifecycle. onCreateView inflates
 * getContentViewLayoutID() or falls back to getContentView(), then binds ButterKnife to the
 * result. On later calls it detaches the cached view from its old parent and returns it again.
 * onActivityCreated stores the host as a BaseActivity and calls init() while isFirstData is true;
 * onDestroyView resets that flag, and onDestroy drops the cached view and the binding. The dialog
 * it creates ignores hide(), skips show() while already showing, and dismiss() allows state loss.
 */
package com.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;
import com.base.activity.BaseActivity;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;

/**
 * 基础Dialog
 *
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Cached root view; it survives onDestroyView and is cleared only in onDestroy, so
     * onCreateView hands the same view back when the fragment view is recreated.
     */
    public View mContentView;
    /**
     * actCtx
     */
    protected BaseActivity mActivity;
    /**
     * 是否是首次创建数据
     */
    protected boolean isFirstData = true;
    /**
     * ButterKnife binding for mContentView, created at most once while null and released in
     * onDestroy.
     */
    private Unbinder mBind;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before onCreateDialog runs, because that method reads it back
        // through getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseAppTheme);
        LogUtil.d("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is added to the dialog window, so
        // this runs before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mContentView == null) {
            LogUtil.d("onCreateView");
            if (getContentViewLayoutID() != 0) {
                mContentView = inflater.inflate(getContentViewLayoutID(), null);
            } else {
                // A layout id of 0 falls back to getContentView(), which returns null unless
                // overridden; the fragment then has no view and nothing is bound.
                mContentView = getContentView();
            }
            // The null check on mBind keeps ButterKnife from binding the same view a second time.
            if (null != mContentView && mBind == null) {
                mBind = ButterKnife.bind(this, mContentView);
            }
        } else {
            // A view that is still attached to the previous container cannot be added again
            // (Android throws IllegalStateException), so it is removed from that parent first.
            ViewParent parent = mContentView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mContentView);
            }
        }
        return mContentView;
    }

    /**
     * 必须自定义,传入布局id
     *
     * @return 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 自定义ui,在getContentViewLayoutID为0时生效
     * @return View
     */
    protected View getContentView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d("onActivityCreated");
        //获取actCtx
        if (isFirstData) {
            // The host activity must be a BaseActivity, or this cast throws ClassCastException.
            mActivity = (BaseActivity) getActivity();
            // The flag is cleared before init() so init() runs once per view creation;
            // onDestroyView sets it back for the next view.
            isFirstData = false;
            init();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag makes the next onActivityCreated run init() again for the recreated
        // view.
        isFirstData = true;
        LogUtil.d("onDestroyView");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("onDestroy");
        mContentView = null;
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("onDetach");
    }

    /**
     * 初始化数据
     */
    protected abstract void init();


    /**
     * A view set here before onCreateView runs is returned as-is and is not bound by ButterKnife,
     * because binding happens only in the inflate branch.
     */
    protected void setContentView(View view) {
        mContentView = view;
    }

    /**
     * Unchecked cast to the caller's expected type: a wrong type throws ClassCastException at the
     * call site, and a null mContentView throws NullPointerException.
     */
    protected <VT extends View> VT findViewById(int viewId) {
        //noinspection unchecked
        return (VT) mContentView.findViewById(viewId);
    }


    public void showErrorInfo(String errorInfo) {
        ToastUtil.showToast(errorInfo);
    }

    public void showErrorInfo(int id) {
        ToastUtil.showToast(id);
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss allowed means a call after the host has saved its state does
        // not throw, though the dismissal may not survive a restore.
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void show() {
                // A repeated show() on a dialog that is already visible is ignored.
                if (!isShowing()) {
                    super.show();
                }
            }

            @Override
            public void hide() {
                //屏蔽hide
            }
        };
    }

    /**
     * 默认使用空字符串为tag
     *
     * @param act activity
     */
    public void show(Activity act) {
        // Shows through the activity's FragmentManager with an empty tag.
        show(act.getFragmentManager(), "");
    }

    public void show(Activity act, String tag) {
        show(act.getFragmentManager(), tag);
    }
}
