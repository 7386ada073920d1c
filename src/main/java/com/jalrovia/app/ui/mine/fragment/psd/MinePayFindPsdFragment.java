/*
 * Checks an SMS code sent to the user's stored phone number and, once the code is accepted, opens
 * the password input screen with it. The screen shows the stored number, runs a 60-second resend
 * countdown and tracks whether a code has been typed. The send button asks the presenter for a new
 * code for the "FORGETPAYPWD" type. The next button sends the typed code for checking, and
 * verifyCodeSuccess carries the accepted code onward. The countdown timer is shared by init,
 * sendSmsSuccess and onDestroyView.
 */
package com.jalrovia.app.ui.mine.fragment.psd;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.UserInfoBean;
import com.base.fragment.BaseLoadFragment;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.contract.MinePayFindPsdContract;
import com.jalrovia.app.ui.mine.presenter.MinePayFindPsdPresenter;
import com.jalrovia.app.ui.mine.upload.MinePayPsdUploadBean;

public class MinePayFindPsdFragment extends BaseLoadFragment<MinePayFindPsdPresenter> implements MinePayFindPsdContract.View, TextWatcher {

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    private CountDownTimer mCountDownTimer;

    @Override
    protected MinePayFindPsdPresenter createPresenter() {
        return new MinePayFindPsdPresenter();
    }

    @Override
    protected void init() {
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
        // The label is set only when a phone number is stored, and formatMobile decides how it is
        // shown.
        if(!TextUtils.isEmpty(userInfo.phoneNumber)){
            mTvMobile.setText("验证钱包手机号：" + UIUtil.formatMobile(userInfo.phoneNumber));
        }
        // Starts the countdown as soon as the screen opens without requesting a code here; a code
        // is requested only from the send button.
        sendSmsSuccess();
        mEtCode.addTextChangedListener(this);
    }

    @OnClick(R.id.tv_send) void sendClick(){
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
        // With no stored number, no request is made and the countdown does not restart.
        if(TextUtils.isEmpty(userInfo.phoneNumber)){
            return;
        }
        mPresenter.sendSmsInfo(userInfo.phoneNumber, "FORGETPAYPWD");
    }

    @Override
    public void sendSmsSuccess() {
        // The timer is built once and reused; onDestroyView cancels it and clears the field, so a
        // new view gets a fresh timer.
        if(mCountDownTimer == null){
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvSend.setClickable(false);
                    // Integer division truncates, so 45300 ms left shows as 45秒, and the button
                    // stays unclickable until onFinish.
                    mTvSend.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    mTvSend.setClickable(true);
                    mTvSend.setText("重新发送");
                }
            };
        }
        mCountDownTimer.start();
    }

    @OnClick(R.id.tv_next) void nextClick(){
        String text = UIUtil.getText(mEtCode);
        // An empty code is ignored here, whatever background the button currently has.
        if(TextUtils.isEmpty(text)){
            return;
        }
        mPresenter.verifyCode(text);
    }

    @Override
    public void verifyCodeSuccess(String code) {
        MinePayPsdUploadBean uploadBean = new MinePayPsdUploadBean();
        uploadBean.code = code;
        // Passes the mode 5 unchanged to the input fragment together with the accepted code.
        mActivity.startFragment(MinePayPsdInputFragment.newInstance(5, uploadBean));
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks, which would otherwise write to mTvSend after the view is
        // gone.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the next button's background changes; nextClick still does its own empty check.
        if (!TextUtils.isEmpty(UIUtil.getText(mEtCode))) {
            mTvNext.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_blue_50));
        } else {
            mTvNext.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_gray_dark_50));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_pay_find_psd;
    }
}
