/*
 * First step of binding a bank card: the user types a card number, which is checked locally and
 * then looked up on the server. Depending on the reply's isAuthentication flag, the
 * SubmitCardResModel is handed to one of two follow-up screens, started for result with request
 * codes 261 and 260. When either follow-up returns RESULT_OK this screen finishes too, so the
 * whole flow closes together. The request uses the inherited fields userid, thirdToken and
 * context, and the back button comes from the inherited actionBarView.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.SubmitCardResModel;

public class AddCardActivity extends BaseActivity {
    private FloatingLabelTextView cardNoEdit;
    private TextView tipsView;
    private TextView supportBanksView;
    private Button nextButton;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_add_card;
    }

    @Override
    public void initView() {
        tipsView = (TextView) findViewById(R.id.tv_tips);
        cardNoEdit = (FloatingLabelTextView) findViewById(R.id.ftv_cardno);
        supportBanksView = (TextView) findViewById(R.id.tv_support_banks);
        nextButton = (Button) findViewById(R.id.btn_next_step1);
        // When the realname extra is present and non-empty it is substituted into the tip, so the
        // tip names the card holder; otherwise a generic tip is shown.
        String realname = getIntent().getStringExtra("realname");
        if (null != realname && realname.length() > 0) {
            tipsView.setText("请用XXX名下银行储蓄卡".replace("XXX", realname));
        } else {
            tipsView.setText("请用本人名下银行储蓄卡");
        }
        // Digits only, and the keyboard is raised at once so typing can start without a tap.
        cardNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        KeyboardUtil.popInputMethod(cardNoEdit.getEditText());
    }

    @Override
    public void initListener() {
        supportBanksView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        actionBarView.getIvBack().setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tv_support_banks) {
            startActivity(new Intent(AddCardActivity.this,
                    BankCardListActivity.class));
        } else if (id == R.id.btn_next_step1) {
            // An empty input or a failed StringUtil.checkBankCard stops here with a toast, before
            // any request is made.
            String cardNo = cardNoEdit.getText().toString();
            if (StringUtil.isEmpty(cardNo)) {
                ToastUtil.showToast(this, getString(R.string.card_num_empty));
                return;
            } else if (!StringUtil.checkBankCard(cardNo)) {
                ToastUtil.showToast(this, getString(R.string.card_num_error));
                return;
            }
            requestAddCard();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Looks up the card on the server under a loading dialog; both callbacks close the dialog
     * before doing anything else.
     */
    private void requestAddCard() {
        String cardNo = cardNoEdit.getText().toString();
        if (null == cardNo || cardNo.isEmpty() || cardNo.length() == 0) {
            ToastUtil.showToast(this, "请输入正确银行卡号");
            return;
        }
        DialogDisplay.getInstance().dialogLoading(this, "加载中...", this);
        RpHttpManager.queryBankCardInfo(context,userid,thirdToken,cardNo,new OkHttpModelCallBack<SubmitCardResModel>() {

            @Override
            public void onSuccess(SubmitCardResModel result) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                if(result.isSuccess()){
                    // Only the exact string "0" picks the first screen; null or any other value
                    // goes to AddCardSecondActivity.
                    if(result.isAuthentication != null && result.isAuthentication.equals("0")){
                        // The whole reply is passed as the Serializable extra "resultObj", which
                        // the next screen reads back to show the bank and prefill fields.
                        startActivityForResult(new Intent(AddCardActivity.this,
                                AddCardFirsstActivity.class).putExtra("resultObj", result),261);
                    }else {
                        startActivityForResult(new Intent(AddCardActivity.this,
                                AddCardSecondActivity.class).putExtra("resultObj", result),260);
                    }
                }else{
                    // A server-side rejection shows the server's own message, whereas a transport
                    // failure below shows a generic network error.
                    ToastUtil.showToast(AddCardActivity.this, result.respmsg);
                }
            }

            @Override
            public void onFail(String error) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.network_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave this screen open, so the user can try
        // another card.
        if((requestCode == 260 || requestCode == 261) && resultCode == RESULT_OK) {
            finish();
        }
    }

}
