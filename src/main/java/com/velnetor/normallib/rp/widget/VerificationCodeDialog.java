/*
 * Shows a centered modal dialog that asks for the SMS verification code sent to a phone number,
 * displaying its last four digits. Taps on the send label and the next button go to a
 * caller-supplied OnClickListener; the dialog itself sends nothing. Once the caller reports a
 * successful send through sendCodeSuc, a 60-second MyCount timer disables the send label and shows
 * the seconds left. The resend label comes back when the timer ends or when the dialog is closed
 * with the exit icon.
 */
package com.velnetor.normallib.rp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ScreenUtil;

public class VerificationCodeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View rootView;
    private ImageView mIv_exit;
    private TextView mTv_title;
    private TextView mTv_messamge;
    private LinearLayout mLayout;
    private ClearEditText mCet_code;
    private TextView mTv_send_code;
    private Button mBtn_next;
    private OnClickListener onClickListener;
    private String phoneNumber;

    /**
     * Active countdown, or null when none runs; sendCodeSuc and the exit click both stop it
     * through releaseCount.
     */
    private MyCount mc;

    public VerificationCodeDialog(Context context, String phoneNumber) {
        super(context, R.style.jrmf_rp_commondialog);
        this.context = context;
        this.phoneNumber = phoneNumber;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.jrmf_rp_verification_code_dialog, null);
        // The content view must be set before initDialog, because bindViews looks up views inside
        // it.
        setContentView(rootView);
        initDialog();
    }

    /**
     * Lets the caller trigger a send from code, with the same effect as tapping the send label.
     */
    public void sendCode() {
        if (onClickListener != null) {
            onClickListener.sendCode(mTv_send_code);
        }
    }

    private void initDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtil.dip2px(context, 320);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
        // Back presses and outside taps cannot close the dialog, so the exit icon is the only
        // built-in way out, and that is where the timer gets cleaned up.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        bindViews();
    }

    private void bindViews() {
        mIv_exit = (ImageView) findViewById(R.id.iv_exit);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_messamge = (TextView) findViewById(R.id.tv_messamge);
        // phoneNumber must be non-null and at least four characters long, or substring throws.
        mTv_messamge.setText("请输入手机尾号"
                + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()) + "接受的短信验证码");
        mLayout = (LinearLayout) findViewById(R.id.layout);
        mCet_code = (ClearEditText) findViewById(R.id.cet_code);
        mTv_send_code = (TextView) findViewById(R.id.tv_send_code);
        mBtn_next = (Button) findViewById(R.id.btn_next);

        //绑定事件
        mIv_exit.setOnClickListener(this);
        mTv_send_code.setOnClickListener(this);
        mBtn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mIv_exit == v) {
            this.dismiss();
            // Resets the label as onFinish would, because cancelling the timer means onFinish
            // never runs.
            if(mc != null){
                mTv_send_code.setText("重新发送");
                mTv_send_code.setClickable(true);
                releaseCount();
            }

        } else if (mTv_send_code == v) {
            // This does not start the countdown; the caller starts it through sendCodeSuc once
            // sending succeeds.
            if (onClickListener != null) {
                onClickListener.sendCode(mTv_send_code);
            }
        } else if (mBtn_next == v) {
            if (onClickListener != null) {
                onClickListener.subCode(mCet_code.getText().toString());
            }
        }
    }

    /**
     * Callers must check mc for null first, since this dereferences it.
     */
    private void releaseCount(){
        mc.cancel();
        mc = null;
    }

    public void sendCodeSuc() {
        // Cancels any earlier timer so two timers never write to the same label.
        if (mc != null) {
            releaseCount();
        }
        // Sixty seconds, ticking once per second.
        mc =  new MyCount(60 * 1000,1000);
        mc.start();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void sendCode(TextView mTv_send_code);

        void subCode(String code);
    }

    public void refreshPhoneNum(String phoneNum) {
        mTv_messamge.setText("请输入手机尾号"
                + phoneNum.substring(phoneNum.length() - 4, phoneNum.length()) + "接受的短信验证码");
    }

    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTv_send_code.setText("重新发送");
            mTv_send_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59500 ms gives "59秒后重发".
            String message = millisUntilFinished / 1000 + "秒后重发";
            SpannableString spannableString = new SpannableString(message);
            // The suffix is four characters, so length minus four splits the digits from it: for
            // "59秒后重发" (length 6), indices 0 to 2 are red and 2 to 6 are black.
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.jrmf_rp_red))
                    , 0, message.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.jrmf_rp_black))
                    , message.length() - 4, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTv_send_code.setText(spannableString);
            // Set on every tick so the label stays untappable until onFinish enables it again.
            mTv_send_code.setClickable(false);
        }
    }
}
