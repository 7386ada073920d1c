/*
 * Loading dialog showing a spinner beside a message, built in code rather than from a layout
 * resource. newInstance stores the message in the arguments for recreation. It makes the dialog
 * cancelable only when a listener is given. onCancel reports the cancel to that listener, or else
 * to a parent fragment or activity implementing the interface.
 */
package com.velnetor.normallib.base.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velnetor.normallib.base.utils.ScreenUtil;

/**
 * 加载中对话框
 */
public class LoadingDialogFragment extends DialogFragment {

    public interface LoadingDialogListener {
        /** 用户取消了加载框 */
        void onLoadingCancel();
    }

    private static final String ARG_MESSAGE = "message";

    private String mMessage;
    private LoadingDialogListener mListener;

    public static LoadingDialogFragment newInstance(String message, LoadingDialogListener listener) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.mMessage = message;
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.mListener = listener;
        // 有监听时可返回键取消
        fragment.setCancelable(listener != null);
        return fragment;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the field is null, so the message is read back from the arguments.
        if (mMessage == null && getArguments() != null) {
            mMessage = getArguments().getString(ARG_MESSAGE);
        }
        Dialog dialog = new Dialog(requireActivity());
        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The same 16dp value, converted by ScreenUtil.dp2px, pads the layout on all sides and
        // separates the text from the spinner.
        int padding = ScreenUtil.dp2px(requireActivity(), 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(requireActivity()));
        TextView messageView = new TextView(requireActivity());
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(mMessage);
        layout.addView(messageView);
        dialog.setContentView(layout);
        // Outside taps never cancel this dialog; only the back key can, and only while the
        // fragment is cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        LoadingDialogListener listener = mListener;
        // A listener from newInstance takes precedence. The fallbacks cover a recreated fragment,
        // whose listener field is null, and check the parent fragment before the activity.
        if (listener == null && getParentFragment() instanceof LoadingDialogListener) {
            listener = (LoadingDialogListener) getParentFragment();
        } else if (listener == null && getActivity() instanceof LoadingDialogListener) {
            listener = (LoadingDialogListener) getActivity();
        }
        if (listener != null) {
            listener.onLoadingCancel();
        }
    }
}
