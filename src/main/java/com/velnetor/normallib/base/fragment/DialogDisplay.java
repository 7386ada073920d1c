package com.velnetor.normallib.base.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框显示工具
 */
public class DialogDisplay {

    private static final String TAG_LOADING = "jrmf_loading";
    private static DialogDisplay mInstance;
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
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        dialogCloseLoading(context);
        fm.beginTransaction().add(LoadingDialogFragment.newInstance(msg, listener), TAG_LOADING).commitNowAllowingStateLoss();
    }

    public void dialogCloseLoading(Context context) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_LOADING);
        if (fragment instanceof LoadingDialogFragment) {
            ((LoadingDialogFragment) fragment).dismissAllowingStateLoss();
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
        InputPwdErrorDialogFragment fragment = InputPwdErrorDialogFragment.newInstance(msg, left, right,
                mCanceledOnTouchOutside, listener);
        mCanceledOnTouchOutside = true;
        return fragment;
    }
}
