/*
 * Confirms account deletion with an SMS code. init shows the message passed in from the first step
 * and the masked phone number taken from the stored user info. The send button asks the presenter
 * for a code for that phone, and the next button submits the typed code. The presenter answers
 * through sendSmsSuccess, which starts a 60-second resend countdown, and through verifySuccess,
 * which signs the user out locally.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.EventBean;
import com.base.bean.UserInfoBean;
import com.base.fragment.BaseLoadFragment;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.contract.MineSettingLogoutPostContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingLogoutPostPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号第二步：短信验证码确认注销
 */
public class MineSettingLogoutPostFragment extends BaseLoadFragment<MineSettingLogoutPostPresenter>
        implements MineSettingLogoutPostContract.View, View.OnClickListener {

    private TextView mTvSend;
    private EditText mEtCode;
    private CountDownTimer mCountDownTimer;
    /**
     * This is null when no user info is stored, and may be empty. In either case the send button
     * does nothing, because a code is requested only for a non-empty phone.
     */
    private String mPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_logout_post;
    }

    @Override
    protected MineSettingLogoutPostPresenter createPresenter() {
        return new MineSettingLogoutPostPresenter();
    }

    @Override
    protected void init() {
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvMobile = (TextView) findViewById(R.id.tv_mobile);
        mTvSend = (TextView) findViewById(R.id.tv_send);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvSend.setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        if (getArguments() != null) {
            tvContent.setText(getArguments().getString("msg"));
        }
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
        mPhone = userInfo == null ? null : userInfo.phoneNumber;
        if (!TextUtils.isEmpty(mPhone)) {
            tvMobile.setText("验证手机号：" + UIUtil.formatMobile(mPhone));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                if (!TextUtils.isEmpty(mPhone)) {
                    mPresenter.sendSmsInfo(mPhone, "LOGOUT");
                }
                break;
            case R.id.tv_next:
                String code = UIUtil.getText(mEtCode);
                // An empty code returns without calling the presenter and without showing any
                // message.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                mPresenter.verifyLogout(code);
                break;
        }
    }

    @Override
    public void sendSmsSuccess() {
        // The timer is created once and then reused, so a second successful send restarts the same
        // countdown instead of running two timers against mTvSend.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvSend.setClickable(false);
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

    /**
     * 账号已注销：同退出登录
     */
    @Override
    public void verifySuccess() {
        // Stored data is cleared before LOGOUT is posted, so anything that reacts to the event
        // finds it already gone. Finishing the host activity last also removes this fragment.
        ToastUtil.showToast("账号已注销");
        SPUtils.getInstance().clearAll();
        EventBus.getDefault().post(new EventBean(EventBean.LOGOUT));
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops pending ticks from writing to mTvSend after the view is gone. Setting
        // the field to null makes the next sendSmsSuccess build a fresh timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    public static MineSettingLogoutPostFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        // The "msg" key here must match the one init reads back.
        bundle.putString("msg", msg);
        MineSettingLogoutPostFragment fragment = new MineSettingLogoutPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
