/*
 * Binding step for a card whose lookup returned isAuthentication "0": it shows the bank and last
 * four digits, prefills name and ID number, and asks for the bank-registered phone. Clicking next
 * validates name, ID and phone, then sends a bind request that triggers an SMS code and opens a
 * VerificationCodeDialog. Submitting the code sends the mobileToken from that reply with the same
 * form data. On success it sets RESULT_OK, which also closes AddCardActivity, and may open
 * password setup. The code request must have returned before submitCode runs, because that reply
 * fills sendCodeResult.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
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
import com.velnetor.normallib.rp.constant.RpConstants;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.BindCardResModel;
import com.velnetor.normallib.rp.http.model.CardInfoModel;
import com.velnetor.normallib.rp.http.model.SubmitCardResModel;
import com.velnetor.normallib.rp.widget.ActionBarView;
import com.velnetor.normallib.rp.widget.VerificationCodeDialog;

/** 
 * <查询实名信息与银行卡预留信息是否一致> 
 */
public class AddCardFirsstActivity extends BaseActivity{
	//银行名字
	private TextView bankNameView;
	//编辑框:持卡人姓名
	private FloatingLabelTextView userNameEdit;
	//编辑框:身份证
	private FloatingLabelTextView identityNoEdit;
	//编辑框:银行卡预留电话号
	private FloatingLabelTextView phoneEdit;
	/**
	 * Shows the agreement text and opens it in EnBrowserActivity when clicked.
	 */
	private TextView protocolView;
	//按钮:下一步
	private Button nextButton;
	/**
	 * The lookup reply passed in as "resultObj"; its bankNo and bankCardNo are reused in both the
	 * code request and the submit request.
	 */
	private SubmitCardResModel cardResult = null;
	
	@Override
	public int getLayoutId() {
		return R.layout.jrmf_rp_activity_add_card_first;
	}

	@Override
	public void initView() {
	    actionBarView = (ActionBarView) findViewById(R.id.actionbar);
		bankNameView = (TextView) findViewById(R.id.tv_bankname);
		userNameEdit = (FloatingLabelTextView) findViewById(R.id.ftv_username);
		identityNoEdit = (FloatingLabelTextView) findViewById(R.id.ftv_identityno);
		phoneEdit = (FloatingLabelTextView) findViewById(R.id.ftv_phone);
		protocolView = (TextView) findViewById(R.id.tv_protocol);
		nextButton = (Button) findViewById(R.id.btn_next);
		// Characters 10 to 20 span the bracketed agreement title through the end of the string, so
		// only that part is coloured red.
		SpannableString protocolStr = new SpannableString("点击下一步视为您同意《示例平台用户协议》");
		protocolStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jrmf_rp_red)), 10, 20,
				
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		protocolView.setText(protocolStr);

		cardResult = (SubmitCardResModel)getIntent().getSerializableExtra("resultObj");
		if(null != cardResult){
			// Only the last four digits are shown: for example, a card number ending in 6789
			// displays as the bank name followed by （6789）.
			bankNameView.setText(cardResult.bankName+"（"+(cardResult.bankCardNo.substring(cardResult.bankCardNo.length()-4, cardResult.bankCardNo.length()))+"）");
			userNameEdit.setText(cardResult.realName);
			identityNoEdit.setText(cardResult.identityNo);

			userNameEdit.focus(true);
			identityNoEdit.focus(true);
			phoneEdit.focus(true);
		}
		// Phone keypad, raised at once because the phone number is the only field not prefilled.
		phoneEdit.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
		KeyboardUtil.popInputMethod(phoneEdit.getEditText());
	}

	@Override
	public void initListener() {
	    actionBarView.getIvBack().setOnClickListener(this);
		protocolView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(int id ) {
		if (id == R.id.tv_protocol) {
			Intent intent = new Intent(this, EnBrowserActivity.class);
			intent.putExtra("isProtocol", true);
			intent.putExtra("title", "用户协议");
			intent.putExtra("url", RpConstants.PROTOCOL_URL);
			startActivity(intent);
		} else if (id == R.id.btn_next) {
			// Checks run in the order name, ID number, phone; the first failure shows its own
			// toast and nothing is sent.
			if(StringUtil.isEmpty(userNameEdit.getText().toString().trim())){
				ToastUtil.showToast(this, getString(R.string.name_tip));
			}else if(!StringUtil.isIDCard(identityNoEdit.getText().toString().trim())){
				ToastUtil.showToast(this, getString(R.string.idcard_tip));
			}else if (StringUtil.isMobile(phoneEdit.getText().toString())) {
				sendVerificationCode();
			} else {
				ToastUtil.showToast(this, getString(R.string.phone_tip));
			}
		} else if (id == R.id.iv_back) {
			finish();
		}
	}

	/**
	 * Created on the first send and kept, so resends reuse the same dialog.
	 */
	VerificationCodeDialog verificationDialog = null;

	/** 获取短信验证码 */
	final void sendVerificationCode() {
		// 获取验证码
		if (verificationDialog == null) {
			verificationDialog = new VerificationCodeDialog(AddCardFirsstActivity.this,phoneEdit.getText().toString());
			// The dialog's resend button calls back into this same method, and its submit button
			// calls submitCode.
			verificationDialog.setOnClickListener(new VerificationCodeDialog.OnClickListener() {
				@Override
				public void sendCode(TextView sendCodeText) {
					// 发送短信验证码
					sendVerificationCode();
				}

				@Override
				public void subCode(String code) {
					// 提交绑卡
					submitCode(code);
				}
			});
		} else {
			// On later calls, the number shown in the dialog is refreshed from the phone field
			// when that field is not blank.
			if (StringUtil.isNotEmpty(phoneEdit.getText().toString().trim())) {
				verificationDialog.refreshPhoneNum(phoneEdit.getText().toString());
			}
		}

		String phoneNo = phoneEdit.getText().toString();
		if (null == phoneNo || phoneNo.isEmpty() || phoneNo.length() == 0) {
			ToastUtil.showToast(this, "请输入银行预留手机号");
			return;
		}
		DialogDisplay.getInstance().dialogLoading(context, "加载中...", this);
		// This bind request is what makes the server send the code; name and ID are trimmed, while
		// the phone is sent as typed.
		RpHttpManager.bindBankCard(context, userid, thirdToken, userNameEdit.getText().toString().trim(),identityNoEdit.getText().toString().trim(),cardResult.bankNo,cardResult.bankCardNo,phoneEdit.getText().toString(),new OkHttpModelCallBack<CardInfoModel>() {
			@Override
			public void onSuccess(CardInfoModel result) {
				DialogDisplay.getInstance().dialogCloseLoading(context);
				// Stored even when the server rejects the request, so submitCode reads the
				// mobileToken of the most recent reply.
				sendCodeResult = result;
				if (result.isSuccess()) {
					ToastUtil.showToast(AddCardFirsstActivity.this, "验证码发送成功");
					verificationDialog.sendCodeSuc();
					// On a resend the dialog is normally already showing, so only sendCodeSuc
					// takes effect.
					if (!verificationDialog.isShowing()) {
						verificationDialog.show();
					}
				} else {
					ToastUtil.showToast(AddCardFirsstActivity.this, sendCodeResult.respmsg);
				}
			}

			@Override
			public void onFail(String error) {
				DialogDisplay.getInstance().dialogCloseLoading(context);
				ToastUtil.showToast(context, getString(R.string.network_error));
			}
		});
	}

	/**
	 * Reply of the latest code request; it stays null until the first reply arrives.
	 */
	CardInfoModel sendCodeResult;

	final void submitCode(String code){
		if(code != null && code.length() != 0){
			// A non-empty code must be exactly six characters; for example, a five-digit entry
			// gets this toast and nothing is sent.
			if(code.length() != 0&& code.length() != 6){
				ToastUtil.showToast(context, "请输入正确验证码");
				return;
			}
			KeyboardUtil.hideKeyboard(this);
			DialogDisplay.getInstance().dialogLoading(context,
					"加载中...", this);
			// The same form fields as the code request are sent again, together with the stored
			// mobileToken and the typed code.
			RpHttpManager.submitBankCard(context, userid, thirdToken,sendCodeResult.mobileToken,userNameEdit.getText().toString().trim(),identityNoEdit.getText().toString().trim(),cardResult.bankNo,cardResult.bankCardNo,
					phoneEdit.getText().toString(), code,new OkHttpModelCallBack<BindCardResModel>() {
						@Override
						public void onSuccess(BindCardResModel result) {
							DialogDisplay.getInstance().dialogCloseLoading(context);
							if (result.isSuccess()) {
								if (verificationDialog.isShowing()) {
									verificationDialog.dismiss();
								}
								ToastUtil.showToast(AddCardFirsstActivity.this, "银行卡绑定成功");
								// RESULT_OK lets AddCardActivity finish as well once this screen
								// closes.
								setResult(Activity.RESULT_OK);

								// Any isHasPwd value other than 1 opens password setup before this
								// screen finishes.
								if(result.isHasPwd != 1) {
									SettingPswdActivity.start(AddCardFirsstActivity.this, 0, 1);
								}
								finish();
							} else {
								ToastUtil.showToast(AddCardFirsstActivity.this, result.respmsg);
							}
						}

						@Override
						public void onFail(String error) {
							DialogDisplay.getInstance().dialogCloseLoading(context);
							ToastUtil.showToast(context, getString(R.string.network_error));
						}
					});
		}else{
			// A null or empty code is rejected here without a request.
			ToastUtil.showToast(context, "请输入验证码");
		}
	}
}
