/*
 * Second step of binding a bank card: it shows the holder's name, the masked identity number and
 * the bank name with the card's last four digits, all taken from the SubmitCardResModel passed in
 * the intent, and asks for the card's reserved phone number. The next button validates the number
 * and calls bindBankCard, which sends an SMS code and returns a CardInfoModel whose mobileToken is
 * kept. The code is then entered in a VerificationCodeDialog and sent with that token through
 * submitBankCard, so a send response must exist before any submit. A successful bind sets
 * RESULT_OK, opens SettingPswdActivity when isHasPwd is not 1, and finishes.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.rp.constants.ApiPaths;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.BindCardResModel;
import com.velnetor.normallib.rp.http.model.CardInfoModel;
import com.velnetor.normallib.rp.http.model.SubmitCardResModel;
import com.velnetor.normallib.rp.widget.ActionBarView;
import com.velnetor.normallib.rp.widget.VerificationCodeDialog;

public class AddCardSecondActivity extends BaseActivity {

    /**
     * Created on the first send and reused for resends, so the dialog keeps its state across
     * requests.
     */
    VerificationCodeDialog codeDialog = null;

    /**
     * Holds the latest send-code response, including failed ones; submitVerificationCode reads its
     * mobileToken.
     */
    CardInfoModel sendCodeResult;

    private TextView usernameText;
    private TextView identityNoText;
    private TextView cardNameText;
    private FloatingLabelTextView phoneInput;
    private TextView protocolText;
    private Button nextButton;

    /**
     * Card details from the previous step, read from the "resultObj" intent extra; both network
     * calls reuse its fields.
     */
    private SubmitCardResModel cardResult = null;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_add_card_second;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        usernameText = (TextView) findViewById(R.id.tv_username);
        identityNoText = (TextView) findViewById(R.id.tv_identityno);
        cardNameText = (TextView) findViewById(R.id.tv_cardname);
        phoneInput = (FloatingLabelTextView) findViewById(R.id.ftv_phone);
        protocolText = (TextView) findViewById(R.id.tv_protocol);
        nextButton = (Button) findViewById(R.id.btn_next_step2);

        // Indices 10 to 20 cover the last ten characters of this 20-character string, from the
        // opening bracket through the closing one, so only the agreement title is coloured red.
        SpannableString spanStr = new SpannableString("点击下一步视为您同意《示例平台用户协议》");
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jrmf_rp_red)), 10, 20, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setText(spanStr);

        cardResult = (SubmitCardResModel) getIntent().getSerializableExtra("resultObj");
        if (cardResult != null) {
            usernameText.setText(cardResult.realName);
            identityNoText.setText(StringUtil.replace(cardResult.identityNo));
            // Only the last four digits of the card number are shown, for example "…1234" gives
            // "(1234)"; substring needs at least four characters or it throws.
            cardNameText.setText(cardResult.bankName + "(" + cardResult.bankCardNo.substring(cardResult.bankCardNo
                    .length() - 4, cardResult.bankCardNo.length()) +
                    ")");
            phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Opens the soft keyboard on the phone field so the user can type right away.
        KeyboardUtil.popInputMethod(phoneInput.getEditText());
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        protocolText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(int resId) {
        if (resId == R.id.tv_protocol) {
            Intent intent = new Intent(this, EnBrowserActivity.class);
            intent.putExtra("isProtocol", true);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", ApiPaths.PROTOCOL_URL);

            startActivity(intent);
        } else if (resId == R.id.btn_next_step2) {
            // Invalid numbers stop here with a toast; only numbers that pass isMobile reach
            // sendVerificationCode from the button.
            if (!StringUtil.isMobile(phoneInput.getText().toString())) {
                ToastUtil.showToast(this, getString(R.string.phone_tip));
                return;
            }
            sendVerificationCode();
        } else if (resId == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 发送验证码
     */
    final void sendVerificationCode() {

        // The dialog captures the phone number at creation; later calls push the current number
        // into it through refreshPhoneNum, but only when the trimmed text is not blank.
        if (codeDialog == null) {
            codeDialog = new VerificationCodeDialog(this, phoneInput.getText().toString());
            codeDialog.setOnClickListener(new VerificationCodeDialog.OnClickListener() {
                @Override
                public void sendCode(TextView sendCodeBtn) {
                    // The dialog's resend button re-enters this method, so a resend goes through
                    // the same refresh, empty check and request as the first send.
                    sendVerificationCode();
                }

                @Override
                public void subCode(String code) {
                    submitVerificationCode(code);
                }
            });
        } else {
            if (StringUtil.isNotEmpty(phoneInput.getText().toString().trim())) {
                codeDialog.refreshPhoneNum(phoneInput.getText().toString());
            }
        }

        // Resends from the dialog skip the isMobile check, so this guard is the only one on that
        // path.
        if (StringUtil.isEmpty(phoneInput.getText().toString())) {
            ToastUtil.showToast(this, "请输入银行预留手机号");
            return;
        }

        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        RpHttpManager.bindBankCard(context, userid, thirdToken, cardResult.realName, cardResult.identityNo, cardResult.bankNo,
                cardResult.bankCardNo, phoneInput.getText().toString(), new OkHttpModelCallBack<CardInfoModel>() {
                    @Override
                    public void onSuccess(CardInfoModel model) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);

                        // Stored before the success check, so a failed resend replaces the token
                        // that an earlier successful send returned.
                        sendCodeResult = model;
                        if (model.isSuccess()) {
                            ToastUtil.showToast(AddCardSecondActivity.this, "验证码发送成功");
                            // The dialog is shown only after a successful send, so the user can
                            // enter a code only once a send has succeeded.
                            codeDialog.sendCodeSuc();
                            if (!codeDialog.isShowing()) {
                                codeDialog.show();
                            }
                        } else {
                            ToastUtil.showToast(AddCardSecondActivity.this, sendCodeResult.respmsg);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        // Every transport failure gets the same generic network-error toast; the
                        // error text is not shown.
                        ToastUtil.showToast(context, getString(R.string.network_error));
                    }
                });
    }

    /**
     * 提交验证码
     */
    final void submitVerificationCode(String code) {
        // The first check catches null or empty input with its own message.
        if (code == null || code.length() == 0) {
            ToastUtil.showToast(context, "请输入验证码");
            return;
        }

        // With empty input already rejected, only codes of exactly six characters pass; for
        // example "12345" shows the wrong-code toast.
        if (!(code.length() == 0 || code.length() == 6)) {
            ToastUtil.showToast(context, "请输入正确验证码");
            return;
        }

        // The keyboard is hidden before the loading dialog appears over the verification dialog.
        KeyboardUtil.hideKeyboard(this);
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        RpHttpManager.submitBankCard(context, userid, thirdToken, sendCodeResult.mobileToken, cardResult.realName,
                cardResult.identityNo, cardResult.bankNo,
                cardResult.bankCardNo, phoneInput.getText().toString(), code, new
                        OkHttpModelCallBack<BindCardResModel>() {
                            @Override
                            public void onSuccess(BindCardResModel model) {
                                DialogDisplay.getInstance().dialogCloseLoading(context);

                                if (model.isSuccess()) {

                                    if (codeDialog.isShowing()) {
                                        codeDialog.dismiss();
                                    }
                                    ToastUtil.showToast(AddCardSecondActivity.this, "银行卡绑定成功");
                                    // The result is set before finish so the calling activity can
                                    // tell the card was bound.
                                    setResult(RESULT_OK);
                                    if (model.isHasPwd != 1) {
                                        // Password setup starts before this activity finishes, so
                                        // the user lands on it and not on the previous screen.
                                        SettingPswdActivity.start(AddCardSecondActivity.this, 0, 1);
                                    }
                                    finish();

                                } else {
                                    // Server-side rejections show the server's respmsg and leave
                                    // the dialog open so the code can be re-entered.
                                    ToastUtil.showToast(AddCardSecondActivity.this, model.respmsg);
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                DialogDisplay.getInstance().dialogCloseLoading(context);
                                ToastUtil.showToast(context, getString(R.string.network_error));
                            }
                        });
    }

}
