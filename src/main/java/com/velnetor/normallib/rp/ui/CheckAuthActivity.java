/*
 * Verifies identity by phone in two requests. sendVerifyCode submits the name, ID number and
 * mobile to RpHttpManager.verifyIdentity, and a successful reply supplies a mobileToken.
 * checkVerifyCode then sends that token with the typed code to verifyMobile, and a successful
 * reply's valiToken is handed to ResetPwdActivity before this screen finishes. codeSent and
 * mobileToken carry state between the two steps, so the second request is refused until the first
 * has succeeded. A 90-second MyCount timer locks the send-code view after a send and is cancelled
 * in onDestroy.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.watcher.SimpleTextWatcher;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.CardInfoModel;
import com.velnetor.normallib.rp.http.model.RealNameResModel;
import com.velnetor.normallib.rp.widget.ClearEditText;

/**
 * 验证手机号、姓名、身份证号
 */
public class CheckAuthActivity extends BaseActivity {
    private ClearEditText usernameEdit;
    private ClearEditText identityEdit;
    private ClearEditText phoneEdit;
    private ClearEditText vcodeEdit;
    private TextView sendCodeView;
    private Button nextButton;
    /**
     * Null until the first successful send, which is why onDestroy checks it before cancelling.
     */
    MyCount countDown;
    String mobileToken;
    /**
     * Set only after verifyIdentity succeeds; checkVerifyCode refuses to submit while it is false,
     * because mobileToken is not yet known.
     */
    boolean codeSent = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CheckAuthActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_check_auth;
    }

    @Override
    public void initView() {
        usernameEdit = (ClearEditText) findViewById(R.id.et_username);
        identityEdit = (ClearEditText) findViewById(R.id.et_identity);
        phoneEdit = (ClearEditText) findViewById(R.id.et_userphone);
        vcodeEdit = (ClearEditText) findViewById(R.id.et_vcode);
        sendCodeView = (TextView) findViewById(R.id.tv_send_code);

        nextButton = (Button) findViewById(R.id.btn_next);
        // The next button starts disabled; only the verification-code watcher turns it on.
        updateNextButton(false);
        KeyboardUtil.popInputMethod(usernameEdit);
    }


    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        vcodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Because && short-circuits, validateInput runs only when the code is exactly 6
                // characters long. For example, typing the sixth digit with a bad phone number
                // shows the phone toast and keeps the button disabled, while a 5- or 7-character
                // code disables it with no toast.
                if (s != null && s.length() == 6 && validateInput()) {
                    updateNextButton(true);
                } else {
                    updateNextButton(false);
                }
            }
        });

    }


    /**
     * Toggles clickability through the base class's setClickable and swaps the background and text
     * colour so the disabled state is also visible.
     */
    private void updateNextButton(boolean enabled) {
        if (enabled) {
            setClickable(nextButton, true);
            nextButton.setBackgroundResource(R.drawable.jrmf_rp_selector_common_btn);
            nextButton.setTextColor(getResources().getColor(R.color.jrmf_b_white));
        } else {
            setClickable(nextButton, false);
            nextButton.setBackgroundResource(R.drawable.jrmf_rp_bg_gray_round);
            nextButton.setTextColor(getResources().getColor(R.color.jrmf_rp_black));
        }
    }

    @Override
    public void onClick(int vId) {
        if (vId == R.id.tv_send_code) {
            sendVerifyCode();
        } else if (vId == R.id.btn_next) {
            checkVerifyCode();
        } else if (vId == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Rechecks the form fields, since they can be edited after the code was sent, then requires a
     * non-empty code and a prior successful send before calling verifyMobile.
     */
    private void checkVerifyCode() {
        if (!validateInput()) return;
        String verifyCode = vcodeEdit.getText().toString();
        if (StringUtil.isEmpty(verifyCode)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        if(!codeSent){
            ToastUtil.showToast(this, "请先获取验证码");
            return;
        }
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        RpHttpManager.verifyMobile(context, userid, thirdToken, mobileToken, verifyCode, new OkHttpModelCallBack<RealNameResModel>() {
            @Override
            public void onSuccess(RealNameResModel json) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                if (json.isSuccess()) {
                    ResetPwdActivity.start(context, json.valiToken);
                    finish();
                } else {
                    ToastUtil.showToast(context, json.respmsg);
                }
            }

            @Override
            public void onFail(String e) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.network_error));
            }
        });
    }


    private void sendVerifyCode() {
        if (!validateInput()) return;
        KeyboardUtil.hideKeyboard(this);
        final String name = usernameEdit.getText().toString().trim();
        String identityNo = identityEdit.getText().toString().trim();
        final String mobile = phoneEdit.getText().toString();
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        // Name and ID are trimmed above; the mobile is trimmed only here, so the value sent
        // matches what validateInput checked.
        RpHttpManager.verifyIdentity(context, userid, thirdToken, name, identityNo, mobile.trim(), new OkHttpModelCallBack<CardInfoModel>() {
            @Override
            public void onSuccess(CardInfoModel json) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                if (json.isSuccess()) {
                    codeSent = true;
                    mobileToken=json.mobileToken;
                    // 90 * 1000 ms with 1000 ms ticks gives a ninety-second lockout that updates
                    // once per second.
                    countDown = new MyCount(90 * 1000, 1000);
                    countDown.start();
                    ToastUtil.showToast(CheckAuthActivity.this, "验证码发送成功");
                } else {
                    ToastUtil.showToast(CheckAuthActivity.this, json.respmsg);
                }
            }

            @Override
            public void onFail(String e) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.network_error));
            }
        });

    }

    /**
     * Shared by both requests and by the code watcher. Checks name, ID number and mobile in that
     * order, showing a toast and returning false at the first invalid field.
     */
    final boolean validateInput() {
        String name = usernameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(this, "姓名不能为空");
            return false;
        }
        if (!StringUtil.isIDCard(identityEdit.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入正确的身份证号");
            return false;
        }

        if (!StringUtil.isMobile(phoneEdit.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // A CountDownTimer keeps firing after the screen goes away, and its callbacks write to
        // sendCodeView, so it is stopped here.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its callbacks can reach sendCodeView directly.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 45,300 ms left shows 45. The view stays
            // unclickable while ticks arrive.
            sendCodeView.setText((millisUntilFinished / 1000) + "秒");
            sendCodeView.setClickable(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends the view becomes clickable again, so a new code can be
            // requested.
            sendCodeView.setText("重新发送");
            sendCodeView.setClickable(true);
        }
    }

}
