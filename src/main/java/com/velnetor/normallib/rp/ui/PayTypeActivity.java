/*
 * Runs the payment step for sending a red envelope: it reads the envelope, its amount and the
 * user's balance and cards from the launching intent, picks a default pay method, and lets the
 * user switch methods in a popup. Depending on the chosen method, the pay button or the password
 * grid submits the payment through RpHttpManager. The grid takes a wallet password, or an SMS code
 * when paying by bank card. The server's reply then either notifies the sending activity and
 * closes, launches Alipay or a web page, opens a card or identity screen, or shows an error
 * dialog. The fields payType, tradeId and the payButton tag hold the current selection, and every
 * request reads them.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.ImageLoadUtil;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.LogUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.alipay.PayResult;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.CardInfoModel;
import com.velnetor.normallib.rp.http.model.PayResModel;
import com.velnetor.normallib.rp.http.model.RedEnvelopeModel;
import com.velnetor.normallib.rp.widget.BasePayTypeCheckPopWindow;
import com.velnetor.normallib.rp.widget.LimitDialog;

import java.lang.ref.WeakReference;

public class PayTypeActivity extends BaseActivity implements InputPwdErrorDialogFragment.InputPwdErrorListener {

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so
     * Alipay results posted from the worker thread in startAlipay are handled on the UI thread.
     */
    Handler handler = new MyHandler(this);
    private ImageView exitIconView;
    private TextView envelopeNameView;
    private TextView amountView;
    private LinearLayout payTypeLayout;
    private ImageView payTypeIconView;
    private TextView payTypeNameView;
    private Button payButton;
    GridPasswordView passwordView;
    private TextView pwdTipsView;
    private TextView forgetPwdView;
    private TextView payTitleView;
    /**
     * Only ever set to true, in initData; it decides the default pay method and where the
     * forgot-password and reset links lead.
     */
    private boolean hasBankCards;
    RedEnvelopeModel envelopeModel;
    private float multiplier;
    private double amount;
    private int envelopeType;
    private BasePayTypeCheckPopWindow payTypePopWindow;
    /**
     * Drives the resend-code countdown on forgetPwdView; kept as a field so onDestroy can cancel
     * it.
     */
    MyCount countDown;
    /**
     * Returned by the verify-code request and sent back with both later code requests and the
     * payment, tying the SMS code to one trade; stays null until the first code request succeeds.
     */
    String tradeId = null;
    /**
     * Index into envelopeModel.myBankcards; it stays 0 until a card is chosen, and the phone
     * masking and card tag read from it.
     */
    private int selectedCardIndex = 0;
    private double balance;
    /**
     * Lets the add-card method be shown once as a plain pay button; after the first updatePayType
     * call with TOPAY_ADDCARD, later calls go straight to handleCardSetup.
     */
    private boolean showCardFirst = true;
    /**
     * Comes from the "isVailPwd" extra; when true, the balance method shows the password grid
     * instead of the pay button.
     */
    private boolean verifyPwd;
    View rootView;
    private InputPwdErrorDialogFragment dialogFragment;
    /**
     * Remembers which dialog is open so the shared onLeft/onRight callbacks know whether they
     * answer a password error or the auth prompt.
     */
    private PayTypeActivity.DialogType dialogType;
    /**
     * Holds one of the TOPAY_* values; it is set by resolvePayType or the popup and read by every
     * click path and server request.
     */
    int payType;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_pay_type;
    }

    @Override
    public void initView() {
        rootView = findViewById(android.R.id.content);
        exitIconView = (ImageView) findViewById(R.id.iv_exit);
        envelopeNameView = (TextView) findViewById(R.id.tv_redenvelope_name);
        amountView = (TextView) findViewById(R.id.tv_redenvelope_amount);
        payTypeLayout = (LinearLayout) findViewById(R.id.layout_paytype);
        payTypeIconView = (ImageView) findViewById(R.id.iv_paytype_icon);
        payTypeNameView = (TextView) findViewById(R.id.tv_paytype_name);
        payButton = (Button) findViewById(R.id.btn_pay);
        passwordView = (GridPasswordView) findViewById(R.id.gpv_pswd);
        pwdTipsView = (TextView) findViewById(R.id.tv_pswd_tips);
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_pswd);
        payTitleView = (TextView) findViewById(R.id.tv_pay_title);
    }

    @Override
    public void initListener() {
        exitIconView.setOnClickListener(this);
        payTypeLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                /* 输入完后提交支付*/
                confirmPay();
                KeyboardUtil.hideKeyboard(PayTypeActivity.this);
            }

        });
    }


    @Override
    protected void initData(Bundle bundle) {
        // Every value is read from getIntent() rather than the bundle argument, so onNewIntent
        // must call setIntent first for a new launch to take effect.
        verifyPwd = getIntent().getBooleanExtra("isVailPwd", false);
        envelopeModel = (RedEnvelopeModel) getIntent().getSerializableExtra("temp");
        envelopeNameView.setText(SPManager.getInstance().getString(this, "partner_name", ""));
        balance = StringUtil.formatMoneyDouble(envelopeModel.balance);
        envelopeType = getIntent().getIntExtra("envelopestype", -1);
        // The "number" extra is multiplied into the amount for type 0 below, and again in
        // initPayTypePopWindow.
        multiplier = StringUtil.formatMoneyFloat(getIntent().getStringExtra("number"));
        amount = StringUtil.formatMoneyDouble(getIntent().getStringExtra("amount"));

        if (envelopeModel.myBankcards != null && envelopeModel.myBankcards.size() > 0) {
            hasBankCards = true;
        }

        // Types 1 and 2 show the amount as given; type 0 shows amount times multiplier, e.g. 2.00
        // × 3 = 6.00. Any other type leaves the view's earlier text, and resolvePayType then reads
        // that text.
        if (envelopeType == 2) {
            amountView.setText(StringUtil.formatMoney(amount));
        } else if (envelopeType == 1) {
            amountView.setText(StringUtil.formatMoney(amount));
        } else if (envelopeType == 0) {
            double finCash = amount * multiplier;
            amountView.setText(StringUtil.formatMoney(finCash));
        }

        // Must run after amountView is filled, because resolvePayType compares the displayed
        // amount with the balance; index 0 and false mark it as the default choice rather than a
        // user's.
        updatePayType(resolvePayType(), 0, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("onNewIntent");
        // Replaces the stored intent so the initData call below reads the new extras.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        initData(bundle);
    }

    @Override
    public void onClick(int vId) {
        if (vId == R.id.iv_exit) {
            KeyboardUtil.hideKeyboard(context);
            finish();
        } else if (vId == R.id.layout_paytype) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showPayTypePopup();
            }
        } else if (vId == R.id.btn_pay) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // For a bank card the button does not pay yet: it switches to the code grid and
                // requests an SMS code, and finishing the grid later calls confirmPay.
                if (payType == TOPAY_BANKCARD) {
                    showVerifyCode();
                } else if (payType == TOPAY_ADDCARD) {
                    handleCardSetup();
                } else {
                    confirmPay();
                }

            }
        } else if (vId == R.id.tv_forget_pswd) {
            // For balance or add-card the link is a forgotten-password entry, going to identity
            // checks that depend on whether cards exist; for a bank card the same view is the
            // resend-code link, which the countdown disables while it runs.
            if (payType == TOPAY_CHARGE || payType == TOPAY_ADDCARD) {
                if (hasBankCards) {
                    CheckAuthActivity.start(context);
                } else {
                    CheckUserInfoActivity.start(this);
                }
            } else if (payType == TOPAY_BANKCARD) {
                requestVerifyCode();
            }
        }
    }


    /** 显示验证码 */
    private void showVerifyCode() {
        // Shows the grid before filling in the tips, so the keyboard is already up when the code
        // request starts.
        switchInputMode(true);//显示输入框

        String phoneNum = envelopeModel.myBankcards.get(selectedCardIndex).mobileNo;
        // Keeps the first 3 and last 4 of an 11-digit number, e.g. "12345678901" becomes
        // "123****8901"; a number shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);

        String sendMessageTip = getString(R.string.input_verify_code).replace("{phonenum}", phoneNum);
        pwdTipsView.setText(sendMessageTip);
        forgetPwdView.setText(getString(R.string.send_code));

        // This request sends the card number that updatePayType stored in the payButton tag.
        requestVerifyCode();
        payTitleView.setText(getString(R.string.input_verify_code_title));
    }

    /**
     * Redraws the pay-method row and input mode for the given method. ischangedPay is true only
     * when called from the popup, which decides whether add-card is shown or started at once.
     */
    private void updatePayType(int jrmf_paytype, int jrmf_selectedCardIndex, boolean ischangedPay) {

        passwordView.setPasswordVisibility(false);
        rootView.setVisibility(View.VISIBLE);
        // Clearing the tag means every method except bank card sends a null card value to the
        // server.
        payButton.setTag(null);

        String payTypeText = "";
        Drawable icon = null;
        if (jrmf_paytype == TOPAY_ADDCARD) {//添加银行卡
            // On the first, automatic selection add-card only shows a pay button; pressing it or
            // choosing it in the popup runs handleCardSetup.
            if (showCardFirst && !ischangedPay) {
                switchInputMode(false);
                icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_card);
                payTypeText = getString(R.string.add_card_pay);
                payTypeIconView.setImageDrawable(icon);
                payTypeNameView.setText(payTypeText);
            } else {
                handleCardSetup();
            }
            showCardFirst = false;
            return;
        } else if (jrmf_paytype == TOPAY_BANKCARD) {//银行卡支付

            passwordView.setPasswordVisibility(true);
            payTitleView.setText(getString(R.string.please_pay));
            switchInputMode(false);

            selectedCardIndex = jrmf_selectedCardIndex;
            // The card number rides on the button tag so requestVerifyCode and submitPayment can
            // read it without the index.
            payButton.setTag(envelopeModel.myBankcards.get(selectedCardIndex).bankCardNo);
            payTypeText = envelopeModel.myBankcards.get(selectedCardIndex).bankName + "("
                    + envelopeModel.myBankcards.get(selectedCardIndex).bankCardNoDesc + ")";
            payTypeNameView.setText(payTypeText);
            ImageLoadUtil.getInstance().loadImage(payTypeIconView, envelopeModel.myBankcards.get(selectedCardIndex).logo_url);
            return;
        } else {
            //验证密码
            if (verifyPwd && jrmf_paytype != TOPAY_ALIWALLET && jrmf_paytype != TOPAY_WEWALLET)
                switchInputMode(true);
            else
                switchInputMode(false);

            if (jrmf_paytype == TOPAY_CHARGE) {//零钱
                icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_charge);
                // The label shows the balance, e.g. balance 12.5 gives "零钱（余额 ¥  " plus
                // StringUtil.formatMoney(12.5) plus "）".
                payTypeText = "零钱（余额 ¥  " + StringUtil.formatMoney(balance) + "）";

                pwdTipsView.setText(getString(R.string.input_pwd));
                forgetPwdView.setClickable(true);
                forgetPwdView.setText(getString(R.string.forget_pwd));

                if (verifyPwd) {
                    payTitleView.setText(getString(R.string.input_pwd));
                } else {
                    payTitleView.setText(getString(R.string.please_pay));
                }

            } else if (jrmf_paytype == TOPAY_WEWALLET) {//微信
                icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_wx);
                payTypeText = "微信支付";
                payTitleView.setText(getString(R.string.please_pay));

            } else if (jrmf_paytype == TOPAY_ALIWALLET) {//支付宝
                icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_alipay);
                payTypeText = "支付宝支付";
                payTitleView.setText(getString(R.string.please_pay));

            }

            payTypeIconView.setImageDrawable(icon);
            payTypeNameView.setText(payTypeText);
        }
    }

    /** 处理添加银行卡的情况 */
    private void handleCardSetup() {
        // Authenticated users go straight to AddCardActivity; completed users with a password
        // first enter it here, and payment with TOPAY_ADDCARD then routes them; everyone else is
        // sent to CertificationActivity. Each branch that starts an activity also closes this one.
        if (envelopeModel.isAuthentication == 1) {//已经实名认证
            startActivity(new Intent(PayTypeActivity.this, AddCardActivity.class).
                    putExtra("realname", envelopeModel.realName));
            finish();
        } else if (envelopeModel.isComplete == 1) {//已经用户完善
            if (envelopeModel.hasPwd == 1) {//已设置钱包支付密码
                // Confirming here goes through confirmPay to submitPayment with TOPAY_ADDCARD,
                // whose success branch opens the card or certification screen.
                switchInputMode(true);//显示支付密码界面，进行添加银行卡
                Drawable icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_card);
                String payTypeText = getString(R.string.add_card_pay);

                pwdTipsView.setText(getString(R.string.input_pwd));
                forgetPwdView.setClickable(true);
                forgetPwdView.setText(getString(R.string.forget_pwd));

                payTitleView.setText(getString(R.string.input_pwd));

                payTypeIconView.setImageDrawable(icon);
                payTypeNameView.setText(payTypeText);
            } else {//未设置钱包支付密码
                startActivity(new Intent(PayTypeActivity.this, AddCardActivity.class)
                        .putExtra("realname", envelopeModel.realName));
                finish();
            }
        } else {  //补全信息
            startActivity(new Intent(PayTypeActivity.this, CertificationActivity.class));
            finish();
        }
    }

    /**
     * isUserPwd true 显示，支付输入框 false显示支付按钮
     */
    private void switchInputMode(boolean isUserPwd) {
        if (isUserPwd) {
            payButton.setVisibility(View.GONE);
            passwordView.setFocusable(true);
            passwordView.setEnabled(true);
            passwordView.setVisibility(View.VISIBLE);
            pwdTipsView.setVisibility(View.VISIBLE);
            forgetPwdView.setVisibility(View.VISIBLE);
            // Pops the keyboard on the grid's inner EditText so typing can start at once; the
            // other branch hides it.
            KeyboardUtil.popInputMethod(passwordView.getEditText());
        } else {
            payButton.setVisibility(View.VISIBLE);
            passwordView.setVisibility(View.GONE);
            passwordView.setFocusable(false);
            passwordView.setEnabled(false);
            pwdTipsView.setVisibility(View.GONE);
            forgetPwdView.setVisibility(View.GONE);
            KeyboardUtil.hideKeyboard(this);
        }
    }

    /** 优先级 零钱->银行卡->支付宝->微信->添加银行卡 */
    private int resolvePayType() {
        // Reads back the formatted text set in initData, so the total for type 0 already includes
        // the multiplier.
        String strCash = amountView.getText().toString().trim();
        double cash = StringUtil.formatMoneyDouble(strCash);

        payType = TOPAY_CHARGE;
        // Balance wins when it covers the full total, even if cards exist; e.g. total 6.00 with
        // balance 5.00 and a card gives TOPAY_BANKCARD.
        if (cash <= balance) {
            payType = TOPAY_CHARGE;
        } else if (hasBankCards) {
            payType = TOPAY_BANKCARD;
        } else if ("1".equals(envelopeModel.isSupportAliPay)) {
            payType = TOPAY_ALIWALLET;
        } else if ("1".equals(envelopeModel.isSupportWeChatPay)) {
            payType = TOPAY_WEWALLET;
        } else {
            payType = TOPAY_ADDCARD;
        }

        return payType;
    }

    /**
     * 验证码接口，银行卡支付时才会请求接口
     */
    private void requestVerifyCode() {
        // Each call sends a new code and restarts the 60-second countdown once the request
        // succeeds; the second argument is passed as false on this path.
        KeyboardUtil.hideKeyboard(this);
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading));
        RpHttpManager.payByBankCard(context
                , false
                , userid
                , thirdToken
                , envelopeModel.envelopeId
                , (String) payButton.getTag()
                , tradeId
                , new OkHttpModelCallBack<CardInfoModel>() {

                    @Override
                    public void onSuccess(CardInfoModel result) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        if (result.isSuccess()) {
                            // Stored so the payment submitted after the code is entered carries
                            // the same trade id.
                            tradeId = result.trade_id;
                            Toast.makeText(PayTypeActivity.this, getString(R.string.verify_code_suss), Toast.LENGTH_LONG).show();
                            // 60秒倒计时，结束后可重新发送验证码
                            countDown = new MyCount(60000, 1000);
                            countDown.start();
                            KeyboardUtil.popInputMethod(passwordView.getEditText());
                        } else {
                            // A reply that is not marked successful shows the server's message and
                            // starts no countdown, so the resend link stays usable.
                            ToastUtil.showToast(context, result.respmsg);
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context, getString(R.string.network_error));
                    }
                });
    }


    /**提交支付选择*/
    final void confirmPay() {
        /* 切换到零钱支付，零钱可能没有开通，可能没有支付密码*/
        if (payType == TOPAY_CHARGE) {
            // A "1" flag here sends the user to set a password first, with fixed arguments 0 and
            // 1, and closes this screen without paying.
            if ("1".equals(envelopeModel.bSetPwd)) {
                SettingPswdActivity.start(this, 0, 1);
                finish();
            } else {
                if (verifyPwd) {
                    LogUtil.e("tag", "有支付密码");
                    submitPayment();
                } else {
                    // Without verifyPwd the balance path shows the auth prompt, whose right button
                    // leads to SettingPswdActivity.
                    showErrorOrAuthDialog(false, "", DialogType.AUTH);
                }
            }
        } else {
            submitPayment();
        }
    }

    /** 提交支付，处理对应支付方式的结果 */
    private void submitPayment() {
        // Passing this activity to the loading dialog ties it to this screen; it is closed in both
        // callbacks.
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        int payType1 = payType;
        String envelopeId = envelopeModel.envelopeId;
        String tag = (String) payButton.getTag();//选择的银行卡唯一凭证
        // For the bank-card method the grid holds the SMS code, so the code is sent in the
        // password argument alongside tradeId.
        String pwd = passwordView.getPassWord();
        RpHttpManager.payRedEnvelope(context, userid, thirdToken, payType1, envelopeId, tag, pwd, tradeId,
                new OkHttpModelCallBack<PayResModel>() {
                    @Override
                    public void onSuccess(PayResModel payResModel) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        // Cleared on every server reply so a retry starts from an empty grid; the
                        // grid is left filled when the request fails.
                        passwordView.clearPassword();
                        if (payResModel.isSuccess()) {
                            // Success carries different follow-ups per method: add-card routes by
                            // hasCompInfo, Alipay gets an order string to sign, the other wallet
                            // gets a URL for WebViewActivity, and balance or card payments finish
                            // at once.
                            if (payType == TOPAY_ADDCARD) {
                                if ("1".equals(payResModel.hasCompInfo)) {
                                    startActivity(new Intent(PayTypeActivity.this, AddCardActivity.class)
                                            .putExtra("realname", payResModel.realName));
                                } else {
                                    startActivity(new Intent(PayTypeActivity.this, CertificationActivity.class));
                                }
                                finish();
                            } else if (payType == TOPAY_ALIWALLET) {
                                startAlipay(payResModel.paramStr);
                            } else if (payType == TOPAY_WEWALLET) {
                                WebViewActivity.start(context, payResModel.payUrl);
                            } else {
                                onPaySuccess();
                            }
                        } else if (payResModel.respstat != null && payResModel.respstat.equals("R0012")) {
                            showErrorOrAuthDialog(false, payResModel.respmsg, DialogType.PWD_ERROR);
                        } else if (payResModel.respstat != null && payResModel.respstat.equals("TP010")) {
                            showErrorOrAuthDialog(true, payResModel.respmsg, DialogType.PWD_ERROR);
                        } else if (!"ER011".equals(payResModel.respstat)) {
                            if (payResModel.respstat != null && payResModel.respstat.equals("R0015")) {
                                new LimitDialog(context, payResModel.limitMoney).show();
                            } else {
                                ToastUtil.showToast(context, payResModel.respmsg);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context, getString(R.string.network_error));
                    }
                });
    }

    /** 提示错误信息 */
    private void showErrorOrAuthDialog(boolean isauth, String msg, PayTypeActivity.DialogType type) {
        dialogType = type;
        rootView.setVisibility(View.INVISIBLE);
        if (dialogType == DialogType.PWD_ERROR) {
            dialogFragment = DialogDisplay.getInstance()
                    .dialogLeftAndRight
                            (context,
                                    msg,
                                    isauth ? "确定" : "重试",
                                    "重置密码", PayTypeActivity.this);
            // Not cancelable, so the user must choose a button and the content view is never left
            // hidden.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "pwd_error");
        } else {

            dialogFragment = DialogDisplay.getInstance()
                    .setCanceledOnTouchOutside(false)
                    .dialogLeftAndRight
                            (this,
                                    getString(R.string.jrmf_rp_identity_table),
                                    getString(R.string.jrmf_rp_identity_left),
                                    getString(R.string.jrmf_rp_identity_right), this);
            dialogFragment.show(getSupportFragmentManager(), "auth");
        }
    }

    /**
     * The left button closes the dialog and returns to the payment screen, popping the keyboard
     * again only after a password error so the user can retry.
     */
    @Override
    public void onLeft() {
        dialogFragment.dismiss();
        if (dialogType == DialogType.PWD_ERROR) {
            KeyboardUtil.popInputMethod(passwordView.getEditText());
        }
        rootView.setVisibility(View.VISIBLE);

    }

    /**
     * The right button leaves this screen: after a password error it starts the reset flow chosen
     * by hasBankCards, otherwise it opens password setup with the envelope's completion and
     * authentication flags.
     */
    @Override
    public void onRight() {
        if (dialogType == DialogType.PWD_ERROR) {
            if (hasBankCards) {
                context.startActivity(new Intent(context, CheckAuthActivity.class));

            } else {
                CheckUserInfoActivity.start(context);
            }
        } else {
            SettingPswdActivity.start(context, envelopeModel.isComplete, envelopeModel.isAuthentication);
        }
        dialogFragment.dismiss();
        finish();

    }

    /**
     * Selects which dialog showErrorOrAuthDialog builds and which actions onLeft/onRight take.
     */
    enum DialogType {PWD_ERROR, AUTH}

    /**选择支付的方式*/
    //0 零钱
    private static final int TOPAY_CHARGE = 0;
    //1 银行卡
    private static final int TOPAY_BANKCARD = 1;
    // 2支付宝
    private static final int TOPAY_ALIWALLET = 2;
    //3 微信
    private static final int TOPAY_WEWALLET = 3;
    // 4 去绑卡
    private static final int TOPAY_ADDCARD = 4;


    /**
     * Hides the content view while the popup is visible; its onDismisss callback shows it again.
     */
    private void showPayTypePopup() {
        KeyboardUtil.hideKeyboard(this);
        initPayTypePopWindow();
        payTypePopWindow.setOnClickListener(new BasePayTypeCheckPopWindow.OnClickListener() {
            @Override
            public void onClick(int payType1, int selectedCardIndex1) {
                payType = payType1;
                updatePayType(payType, selectedCardIndex1, true);
            }

            @Override
            public void onDismisss() {
                rootView.setVisibility(View.VISIBLE);
            }

        });
        rootView.setVisibility(View.INVISIBLE);
        payTypePopWindow.showAtLocation(findViewById(R.id.rootLayout), Gravity.CENTER, 0, 0);
    }

    private void initPayTypePopWindow() {

        // Computes whether the balance covers the total, using the same per-type rule as initData;
        // it stays false for any other type.
        boolean enough = false;

        if (envelopeType == 2) {

            enough = balance >= amount;

        } else if (envelopeType == 1) {

            enough = balance >= amount;

        } else if (envelopeType == 0) {

            double finCash = amount * multiplier;
            enough = balance >= finCash;

        }

        // Only the first call builds the window, with the balance and enough flag of that moment;
        // later calls reuse it.
        if (payTypePopWindow == null) {
            payTypePopWindow = new BasePayTypeCheckPopWindow(this, envelopeModel, envelopeModel.balance, enough);
        }
    }


    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands its
     * result string to the handler with what = 1.
     */
    public void startAlipay(final String paramStr) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                PayTask alipay = new PayTask(PayTypeActivity.this);
                String result = alipay.pay(paramStr, true);
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so ticks don't write to views after the activity is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down once per second; each tick shows the remaining seconds on forgetPwdView and
     * disables it, and onFinish re-enables it as a resend link. Both do this only while the
     * bank-card method is selected.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (payType == TOPAY_BANKCARD) {
                // E.g. 42 500 ms left shows "42秒后重试", since integer division drops the remainder.
                forgetPwdView.setText((millisUntilFinished / 1000) + "秒后重试");
                forgetPwdView.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (payType == TOPAY_BANKCARD) {
                forgetPwdView.setText(getString(R.string.re_send_code));
                forgetPwdView.setClickable(true);
            }

        }
    }


    /**
     * Hands the envelope id to whichever send screen CusActivityManager finds, group or single,
     * then closes this screen.
     */
    public void onPaySuccess() {
        SendGroupEnvelopesActivity groupActivity = CusActivityManager.getInstance().findActivity(SendGroupEnvelopesActivity.class);
        if (groupActivity != null) {
            groupActivity.finishWithResult(envelopeModel.envelopeId);
        }
        SendSingleEnvelopesActivity singleActivity = CusActivityManager.getInstance().findActivity(SendSingleEnvelopesActivity.class);
        if (singleActivity != null) {
            singleActivity.returnEnvelopeResult(envelopeModel.envelopeId);
        }
        finish();
    }

    /**
     * Closes both send screens, if present, and this one without reporting an envelope id.
     */
    public void closeSendActivities() {
        SendGroupEnvelopesActivity groupActivity = CusActivityManager.getInstance().findActivity(SendGroupEnvelopesActivity.class);
        if (groupActivity != null) {
            groupActivity.finish();
        }
        SendSingleEnvelopesActivity singleActivity = CusActivityManager.getInstance().findActivity(SendSingleEnvelopesActivity.class);
        if (singleActivity != null) {
            singleActivity.finish();
        }
        finish();
    }

    /**
     * Holds the activity only weakly; each result branch checks it for null before showing a toast
     * or finishing.
     */
    private class MyHandler extends Handler {
        private WeakReference<Context> reference;

        public MyHandler(Context context) {
            reference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                PayTypeActivity payTypeActivity = (PayTypeActivity) reference.get();

                // PayResult parses the raw string returned by PayTask so its status can be
                // compared.
                PayResult payResult = new PayResult((String) msg.obj);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Repeats onPaySuccess: it reports the envelope id to any open send screen and
                    // closes the activity.
                    if (payTypeActivity != null) {
                        SendGroupEnvelopesActivity groupActivity = CusActivityManager.getInstance().findActivity(SendGroupEnvelopesActivity.class);
                        if (groupActivity != null) {
                            groupActivity.finishWithResult(envelopeModel.envelopeId);
                        }
                        SendSingleEnvelopesActivity singleActivity = CusActivityManager.getInstance().findActivity(SendSingleEnvelopesActivity.class);
                        if (singleActivity != null) {
                            singleActivity.returnEnvelopeResult(envelopeModel.envelopeId);
                        }
                        finish();
                    }
                } else {
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        if (payTypeActivity != null) {
                            ToastUtil.showToast(payTypeActivity, payTypeActivity.getString(R.string.pay_waiting));
                        }
                    } else {
                        // 其他值判断为支付失败
                        Log.i("alipay", resultStatus);
                        if (payTypeActivity != null) {
                            ToastUtil.showToast(payTypeActivity, payTypeActivity.getString(R.string.pay_failure));
                        }

                    }
                }
            }
        }
    }

}
