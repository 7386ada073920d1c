/*
 * Runs phone-number and SMS-code login: the user may pick an area code in
 * MobileAreaChooseActivity, asks the presenter to send a code, then submits number and code after
 * accepting the agreement. sendSmsSuccess starts a sixty-second countdown on the send button, and
 * one text watcher on both fields restyles the next button as they fill. A successful login
 * finishes the host Activity. The countdown timer is the only state kept across calls, and it is
 * cancelled when the view is destroyed.
 */
package com.jalrovia.app.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseLoadFragment;
import com.base.util.UIUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.customspan.CustomClickableSpan;
import com.base.util.simplifyspan.other.OnClickableSpanListener;
import com.base.util.simplifyspan.unit.SpecialClickableUnit;
import com.base.util.simplifyspan.unit.SpecialTextUnit;
import com.jalrovia.app.R;
import com.jalrovia.app.base.web.WebViewActivity;
import com.jalrovia.app.ui.login.area.Country;
import com.jalrovia.app.ui.login.area.MobileAreaChooseActivity;
import com.jalrovia.app.ui.login.contract.LoginOtherContract;
import com.jalrovia.app.ui.login.presenter.LoginOtherPresenter;

public class LoginOtherFragment extends BaseLoadFragment<LoginOtherPresenter>
        implements LoginOtherContract.View,
        OnClickableSpanListener,
        TextWatcher {

    /**
     * Ties the startActivityForResult call in mobileAreaClick to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_MOBILE_AREA = 1;

    /**
     * Created lazily on the first sendSmsSuccess and reused by later sends; null again after
     * onDestroyView.
     */
    private CountDownTimer mCountDownTimer;


    @BindView(R.id.tv_mobile_area)
    TextView mTvMobileArea;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login_other;
    }

    @Override
    protected LoginOtherPresenter createPresenter() {
        return new LoginOtherPresenter();
    }

    @Override
    protected void init() {
        //设置登录协议
        SimplifySpanBuild spanBuild = new SimplifySpanBuild("登录/注册表示您已阅读并同意");
        spanBuild.append(new SpecialTextUnit("《用户协议》",
                UIUtil.getColor(R.color.color333333)).setClickableUnit(new SpecialClickableUnit(mTvContent, this)
                .setTag(WebViewActivity.TAG_USER_AGREEMENT)));
        spanBuild.append(new SpecialTextUnit("&", UIUtil.getColor(R.color.color333333)));
        spanBuild.append(
                new SpecialTextUnit("《隐私声明》", UIUtil.getColor(R.color.color333333)).setClickableUnit(
                        new SpecialClickableUnit(mTvContent, this).setTag(WebViewActivity.TAG_PRIVACY)));
        mTvContent.setText(spanBuild.build());
        // One watcher instance serves both fields, so afterTextChanged rereads both rather than
        // using the Editable it receives.
        mEtMobile.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
    }


    @OnClick(R.id.tv_mobile_area)
    void mobileAreaClick() {
        Intent intent = new Intent(mActivity, MobileAreaChooseActivity.class);
        startActivityForResult(intent, REQUEST_CODE_MOBILE_AREA);


    }

    @OnClick(R.id.tv_content)
    void checkBoxClick() {
        mCbCheck.setChecked(!mCbCheck.isChecked());
    }


    @OnClick(R.id.tv_send_code)
    void sendCodeClick() {
        // Only an empty number is rejected before the presenter is asked to send a code of type
        // LOGIN.
        String mobile = UIUtil.getText(mEtMobile);
        if (TextUtils.isEmpty(mobile)){
            showErrorInfo("请输入手机号");
            return;
        }
        mPresenter.sendSmsInfo(mobile,"LOGIN");
    }

    @Override
    public void sendSmsSuccess() {
        // Built once and reused, so later successful sends call start() on the same timer.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The button is made unclickable on every tick, so no new code can be
                    // requested until onFinish makes it clickable again.
                    mTvSendCode.setClickable(false);
                    // Integer division floors the remaining time, so 42,700 ms left shows 42秒.
                    mTvSendCode.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    mTvSendCode.setClickable(true);
                    mTvSendCode.setText("重新获取");
                }
            };
        }
        mCountDownTimer.start();
    }

    @OnClick(R.id.tv_next)
    void nextClick() {
        // Checks the agreement, then the number, then the code, stopping at the first failure with
        // its message, so the background set in afterTextChanged is only a hint and not a guard.
        if (!mCbCheck.isChecked()){
            showErrorInfo("请先同意用户协议和隐私声明");
            return;
        }

        String mobile = UIUtil.getText(mEtMobile);
        if (TextUtils.isEmpty(mobile)){
            showErrorInfo("请输入手机号");
            return;
        }

        String code = UIUtil.getText(mEtCode);
        if (TextUtils.isEmpty(code)){
            showErrorInfo("请输入验证码");
            return;
        }
        mPresenter.loginByCode(mobile,code);
    }

    @Override
    public void loginSuccess() {
        mActivity.finish();
    }

    @Override
    public void onClick(TextView widget, CustomClickableSpan clickedSpan) {
        // The tag set in init picks the page, so any new span needs an int-valued tag for this
        // cast to work.
        int tag = (int) clickedSpan.getTag();
        WebViewActivity.startActivity(mActivity, tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored; with RESULT_OK the country JSON
        // extra is parsed and its code shown after a plus sign, so code 44 becomes +44.
        if (requestCode == REQUEST_CODE_MOBILE_AREA && resultCode == Activity.RESULT_OK) {
            Country fromJson = Country.fromJson(data.getStringExtra("country"));
            mTvMobileArea.setText("+" + fromJson.code);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The filled style is used only when both fields are non-empty; clearing either one
        // switches back to the other drawable.
        String mobile = UIUtil.getText(mEtMobile);
        String code = UIUtil.getText(mEtCode);
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            mTvNext.setBackground(UIUtil.getDrawable(R.drawable.sp_login_btn_50));
        } else {
            mTvNext.setBackground(UIUtil.getDrawable(R.drawable.sp_login_next_gray_btn_5));
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelled before calling super so no later tick updates mTvSendCode for a view being
        // destroyed; nulling the field makes the next sendSmsSuccess build a new timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }
}
