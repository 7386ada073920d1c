package com.velnetor.normallib.base.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * 左右两个按钮的提示框（密码错误、放弃认证、手续费确认等）
 */
public class InputPwdErrorDialogFragment extends DialogFragment {

    public interface InputPwdErrorListener {
        void onLeft();

        void onRight();
    }

    private String mMessage;
    private String mLeft;
    private String mRight;
    private boolean mCanceledOnTouchOutside = true;
    private InputPwdErrorListener mListener;

    public static InputPwdErrorDialogFragment newInstance(String message, String left, String right,
                                                          boolean canceledOnTouchOutside, InputPwdErrorListener listener) {
        InputPwdErrorDialogFragment fragment = new InputPwdErrorDialogFragment();
        fragment.mMessage = message;
        fragment.mLeft = left;
        fragment.mRight = right;
        fragment.mCanceledOnTouchOutside = canceledOnTouchOutside;
        fragment.mListener = listener;
        return fragment;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setMessage(mMessage)
                .setNegativeButton(mLeft, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onLeft();
                        }
                    }
                })
                .setPositiveButton(mRight, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onRight();
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }
}
