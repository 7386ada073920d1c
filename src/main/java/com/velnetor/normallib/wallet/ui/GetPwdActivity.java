/*
 * Runs the check for resetting the payment password. hasBankCard, taken from the launch extra,
 * decides the path. With a card, the user first sends a code through verifyIdentity, which stores
 * mobileToken; verify then submits that token and the typed code through verifyMobile. Without a
 * card, verify submits name and identity number through verifyRealNameWithActivity. Both paths
 * share one callback that on success opens SetPayPwdActivity with 6 and the returned valiToken; a
 * loading dialog covers each request and every callback branch closes it.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.CardInfoModel;
import com.velnetor.normallib.rp.http.model.RealNameResModel;

/**
 * 找回支付密码：有卡时校验姓名、身份证、预留手机和验证码，无卡时校验姓名、身份证；
 * 通过后修改密码（fromKey 6）
 */
public class GetPwdActivity extends BaseActivity {

    private ClearEditText nameEdit;
    private ClearEditText identityEdit;
    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private TextView sendCodeView;
    private Button nextButton;
    /**
     * Read once in initData; it also decides whether the phone row is shown and whether the phone
     * is validated.
     */
    private boolean hasBankCard;
    /**
     * Set only by a successful sendCode; verify refuses the card path while it is empty.
     */
    private String mobileToken;
    /**
     * Kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    public static void launch(Activity activity, boolean hasBankCard) {
        Intent intent = new Intent(activity, GetPwdActivity.class);
        // Read back in initData with false as default, so a launch without it takes the no-card
        // path.
        intent.putExtra("hasBankCard", hasBankCard);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_get_pwd;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        nameEdit = (ClearEditText) findViewById(R.id.et_username);
        identityEdit = (ClearEditText) findViewById(R.id.et_identity);
        phoneEdit = (ClearEditText) findViewById(R.id.et_userphone);
        codeEdit = (ClearEditText) findViewById(R.id.et_vcode);
        sendCodeView = (TextView) findViewById(R.id.tv_send_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        KeyboardUtil.popInputMethod(nameEdit);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("找回支付密码");
        hasBankCard = getIntent().getBooleanExtra("hasBankCard", false);
        // The phone row is hidden without a card, matching validateInput, which checks the phone
        // only when hasBankCard is true.
        findViewById(R.id.ll_phone).setVisibility(hasBankCard ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_send_code) {
            sendCode();
        } else if (id == R.id.btn_next) {
            // NoDoubleClickUtils filters repeat taps on next before verify starts a request.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                verify();
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with its own toast: an empty
     * trimmed name, an identity number that StringUtil.isIDCard rejects, then, only with a card, a
     * phone that StringUtil.isMobile rejects.
     */
    private boolean validateInput() {
        if (StringUtil.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtil.showToast(this, getString(R.string.name_tip));
            return false;
        }
        if (!StringUtil.isIDCard(identityEdit.getText().toString().trim())) {
            ToastUtil.showToast(this, getString(R.string.idcard_tip));
            return false;
        }
        if (hasBankCard && !StringUtil.isMobile(phoneEdit.getText().toString().trim())) {
            ToastUtil.showToast(this, getString(R.string.phone_tip));
            return false;
        }
        return true;
    }

    private void sendCode() {
        if (!validateInput()) {
            return;
        }
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.jrmf_w_loading), this);
        // The trimmed phone text is sent on this call even when its row is hidden.
        RpHttpManager.verifyIdentity(context, userId, thirdToken, nameEdit.getText().toString().trim(),
                identityEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(),
                new OkHttpModelCallBack<CardInfoModel>() {
                    @Override
                    public void onSuccess(CardInfoModel model) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        if (model.isSuccess()) {
                            // Storing the token is what lets verify take the card path; a refused
                            // reply leaves any earlier token in place.
                            mobileToken = model.mobileToken;
                            ToastUtil.showToast(context, getString(R.string.jrmf_w_send_code_suc));
                            // Counts 60 seconds in 1-second ticks; the label shows whole seconds
                            // left, e.g. 42500 ms left gives "42秒", and the view stays unclickable
                            // until onFinish restores the resend text.
                            countDownTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    sendCodeView.setText((millisUntilFinished / 1000) + "秒");
                                    sendCodeView.setClickable(false);
                                }

                                @Override
                                public void onFinish() {
                                    sendCodeView.setText(getString(R.string.re_send_code));
                                    sendCodeView.setClickable(true);
                                }
                            }.start();
                        } else {
                            ToastUtil.showToast(context, model.respmsg);
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                    }
                });
    }

    private void verify() {
        if (!validateInput()) {
            return;
        }
        OkHttpModelCallBack<RealNameResModel> callBack = new OkHttpModelCallBack<RealNameResModel>() {
            @Override
            public void onSuccess(RealNameResModel model) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                if (model.isSuccess()) {
                    SetPayPwdActivity.start(GetPwdActivity.this, 6, model.valiToken);
                } else {
                    ToastUtil.showToast(context, model.respmsg);
                }
            }

            @Override
            public void onFail(String errMsg) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
            }
        };
        // On the card path the request needs the mobileToken from sendCode; without it the user is
        // told to get a code first and no dialog is shown.
        if (hasBankCard) {
            if (StringUtil.isEmpty(mobileToken)) {
                ToastUtil.showToast(this, "请先获取验证码");
                return;
            }
            DialogDisplay.getInstance().dialogLoading(context, getString(R.string.jrmf_w_loading), this);
            // The code is sent trimmed and its format is not checked here; the reply decides
            // whether it matched.
            RpHttpManager.verifyMobile(context, userId, thirdToken, mobileToken, codeEdit.getText().toString().trim(), callBack);
        } else {
            DialogDisplay.getInstance().dialogLoading(context, getString(R.string.jrmf_w_loading), this);
            // Without a card only the name and identity number are checked, and mobileToken is not
            // used.
            RpHttpManager.verifyRealNameWithActivity(context, userId, thirdToken, nameEdit.getText().toString().trim(),
                    identityEdit.getText().toString().trim(), callBack);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating sendCodeView after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
