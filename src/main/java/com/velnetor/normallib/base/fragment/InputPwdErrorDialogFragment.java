/*
 * Two-button confirm dialog built inside a fragment. newInstance keeps the texts and the
 * outside-tap flag both in fields and in the arguments bundle. onCreate re-reads them from the
 * arguments, so they survive the fragment being recreated. The listener is not saved, so it is
 * recovered from a parent fragment or host activity that implements the interface. The left text
 * goes on the negative button and the right text on the positive one.
 */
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
    /**
     * Defaults to true, matching the fallback used when the arguments lack this flag.
     */
    private boolean mCanceledOnTouchOutside = true;
    private InputPwdErrorListener mListener;

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_LEFT = "left";
    private static final String ARG_RIGHT = "right";
    private static final String ARG_CANCELED_ON_TOUCH_OUTSIDE = "canceledOnTouchOutside";

    public static InputPwdErrorDialogFragment newInstance(String message, String left, String right,
                                                          boolean canceledOnTouchOutside, InputPwdErrorListener listener) {
        InputPwdErrorDialogFragment fragment = new InputPwdErrorDialogFragment();
        fragment.mMessage = message;
        fragment.mLeft = left;
        fragment.mRight = right;
        fragment.mCanceledOnTouchOutside = canceledOnTouchOutside;
        fragment.mListener = listener;
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_LEFT, left);
        args.putString(ARG_RIGHT, right);
        args.putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMessage = args.getString(ARG_MESSAGE);
            mLeft = args.getString(ARG_LEFT);
            mRight = args.getString(ARG_RIGHT);
            mCanceledOnTouchOutside = args.getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, true);
        }
        // A listener passed to newInstance wins. After recreation the field is null, so the parent
        // fragment is tried before the activity. With neither present, the buttons just dismiss
        // the dialog.
        if (mListener == null) {
            if (getParentFragment() instanceof InputPwdErrorListener) {
                mListener = (InputPwdErrorListener) getParentFragment();
            } else if (getActivity() instanceof InputPwdErrorListener) {
                mListener = (InputPwdErrorListener) getActivity();
            }
        }
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity() throws if the fragment is not attached to an activity at this point.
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
        // Outside taps cancel only while the flag is true. A cancel, including by the back key,
        // calls neither onLeft nor onRight, since onCancel is not overridden.
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }
}
