package com.velnetor.normallib.base.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        dialogCloseLoading(context);
        LoadingDialogFragment fragment = LoadingDialogFragment.newInstance(msg, listener);
        mLoading.put(context, fragment);
        fm.beginTransaction().add(fragment, TAG_LOADING).commitAllowingStateLoss();
    }

    public void dialogCloseLoading(Context context) {
        LoadingDialogFragment fragment = mLoading.remove(context);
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
        InputPwdErrorDialogFragment fragment = InputPwdErrorDialogFragment.newInstance(msg, left, right,
                mCanceledOnTouchOutside, listener);
        mCanceledOnTouchOutside = true;
        return fragment;
    }
}
