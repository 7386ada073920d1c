/*
 * Shows and closes a per-activity loading dialog and builds two-button dialogs, all through one
 * shared instance. Each activity has at most one tracked loading dialog: showing a new one first
 * closes the old one, and a lifecycle observer drops the map entry when the activity is destroyed.
 * Closing checks the map first and falls back to a fragment-manager lookup by tag.
 */
package com.velnetor.normallib.base.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 对话框显示工具
 */
public class DialogDisplay {

    private static final String TAG_LOADING = "jrmf_loading";
    private static DialogDisplay mInstance;
    // 每个页面当前的加载框（提交可能尚未执行）
    private final Map<Context, LoadingDialogFragment> mLoading = new WeakHashMap<>();
    private boolean mCanceledOnTouchOutside = true;

    public static synchronized DialogDisplay getInstance() {
        if (mInstance == null) {
            mInstance = new DialogDisplay();
        }
        return mInstance;
    }

    public void dialogLoading(Context context, String msg) {
        dialogLoading(context, msg, null);
    }

    public void dialogLoading(Context context, String msg, LoadingDialogFragment.LoadingDialogListener listener) {
        // Nothing is shown for a context that is not a FragmentActivity, such as an application
        // context, or for an activity already finishing. The fragment manager check below likewise
        // returns once state has been saved.
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        // Closes any earlier loading dialog of this activity first, so repeated calls replace the
        // dialog rather than stack several.
        dialogCloseLoading(context);
        LoadingDialogFragment fragment = LoadingDialogFragment.newInstance(msg, listener);
        mLoading.put(context, fragment);
        ((FragmentActivity) context).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mLoading.remove(context);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        // Added with no container, as a pure dialog fragment, under the shared tag that
        // dialogCloseLoading searches for.
        fm.beginTransaction().add(fragment, TAG_LOADING).commitAllowingStateLoss();
    }

    public void dialogCloseLoading(Context context) {
        LoadingDialogFragment fragment = mLoading.remove(context);
        // Falls back to the tag lookup when the map holds no entry for this context, so a loading
        // dialog still in the fragment manager is dismissed too.
        if (fragment == null && context instanceof FragmentActivity) {
            Fragment found = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(TAG_LOADING);
            if (found instanceof LoadingDialogFragment) {
                fragment = (LoadingDialogFragment) found;
            }
        }
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * 下一个两按钮对话框点外部是否关闭
     */
    public DialogDisplay setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public InputPwdErrorDialogFragment dialogLeftAndRight(Context context, String msg, String left, String right,
                                                          InputPwdErrorDialogFragment.InputPwdErrorListener listener) {
        // Only creates the dialog fragment; showing it is left to the caller.
        InputPwdErrorDialogFragment fragment = InputPwdErrorDialogFragment.newInstance(msg, left, right,
                mCanceledOnTouchOutside, listener);
        // Resetting here makes setCanceledOnTouchOutside affect this single dialog; the next call
        // defaults to true again.
        mCanceledOnTouchOutside = true;
        return fragment;
    }
}
