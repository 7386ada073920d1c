/*
 * Builds a grid input dialog in code: a title, the amount, a GridPasswordView and a link text
 * below it, each chosen by the fromKey argument. When input finishes, the whole grid view goes to
 * the listener so the caller can read or clear it. The link text calls forgetPwd in both modes.
 * Events that arrive before setListener is called are dropped.
 */
package com.velnetor.normallib.wallet.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;

/**
 * 6位输入框对话框：fromKey 0 充值短信验证码（"jrmf_w_recharge" 金额，可重发），1 提现支付密码（"money" 金额）
 */
public class InputPwdDialogFragment extends DialogFragment {

    /**
     * onFinish gets the grid view rather than its text. forgetPwd is also the resend action in SMS
     * code mode.
     */
    public interface OnPwdListener {
        void onFinish(GridPasswordView gridPasswordView);

        void forgetPwd();
    }

    private OnPwdListener mListener;

    public void setListener(OnPwdListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments become an empty Bundle, where getInt gives 0. The dialog then falls
        // into SMS code mode with a null amount, shown as ¥null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        boolean recharge = args.getInt("fromKey") == 0;
        String amount = recharge ? args.getString("jrmf_w_recharge") : args.getString("money");

        Dialog dialog = new Dialog(requireActivity(), R.style.jrmf_rp_commondialog);
        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
        int padding = ScreenUtil.dp2px(requireActivity(), 16);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(requireActivity());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(R.color.jrmf_rp_black));
        titleView.setText(recharge ? "请输入短信验证码" : getString(R.string.input_pwd));
        layout.addView(titleView);

        TextView amountView = new TextView(requireActivity());
        amountView.setGravity(Gravity.CENTER);
        amountView.setTextSize(24);
        amountView.setTextColor(getResources().getColor(R.color.jrmf_rp_black));
        amountView.setText("¥" + amount);
        layout.addView(amountView);

        final GridPasswordView passwordView = new GridPasswordView(requireActivity());
        passwordView.setId(R.id.gpv_pswd);
        // Visibility follows the mode: true for the SMS code and false for the payment password.
        passwordView.setPasswordVisibility(recharge);
        layout.addView(passwordView, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(requireActivity(), 48));
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Fires when the grid reports input finished, and with no listener the entry is
                // ignored.
                if (mListener != null) {
                    mListener.onFinish(passwordView);
                }
            }
        });

        TextView forgetView = new TextView(requireActivity());
        forgetView.setId(R.id.tv_forget_pswd);
        forgetView.setGravity(Gravity.END);
        forgetView.setPadding(0, padding / 2, 0, 0);
        forgetView.setTextColor(getResources().getColor(R.color.jrmf_b_blue));
        forgetView.setText(recharge ? getString(R.string.re_send_code) : getString(R.string.forget_pwd));
        forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.forgetPwd();
                }
            }
        });
        layout.addView(forgetView);

        dialog.setContentView(layout);
        // Requests focus on the grid input while the dialog is built, so typing can start without
        // a tap.
        passwordView.forceInputViewGetFocus();
        return dialog;
    }
}
