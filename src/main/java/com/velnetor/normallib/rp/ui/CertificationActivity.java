/*
 * Collects a real name and ID card number, checks them locally, then submits them through
 * RpHttpManager.verifyRealName along with the userid and thirdToken held by the base activity. A
 * loading dialog covers the request and is closed in both callbacks. On success the flow moves on
 * to AddCardActivity, carrying the entered name, and this screen finishes; otherwise the server's
 * respmsg is toasted. Neither the back icon nor the system back key finishes the screen directly:
 * both open a confirmation dialog, and only its right button ends the activity.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.BaseModel;
import com.velnetor.normallib.rp.widget.ActionBarView;

/**
 * Implements InputPwdErrorListener so the abandon dialog can report its two buttons back here
 * through onLeft and onRight.
 */
public class CertificationActivity extends BaseActivity implements InputPwdErrorDialogFragment.InputPwdErrorListener {
    FloatingLabelTextView realNameView;
    private FloatingLabelTextView identityNoView;
    private Button nextButton;
    /**
     * Holds the dialog from the latest showAbandonDialog call; onLeft and onRight dismiss this
     * instance, so they assume a dialog has already been shown.
     */
    private InputPwdErrorDialogFragment abandonDialog;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_certification;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        realNameView = (FloatingLabelTextView) findViewById(R.id.ftv_realname);
        identityNoView = (FloatingLabelTextView) findViewById(R.id.ftv_identityno);
        nextButton = (Button) findViewById(R.id.btn_next);
        // Opens the soft keyboard on the name field so typing can start at once.
        KeyboardUtil.popInputMethod(realNameView.getEditText());
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Submission happens only when both fields pass validateInput; on failure a toast
                // names the wrong field and nothing is sent.
                if (validateInput()) {
                    KeyboardUtil.hideKeyboard(CertificationActivity.this);
                    submitCertification();
                }
            }
        });
    }

    @Override
    public void onClick(int vId) {
        if (vId == R.id.iv_back) {
            showAbandonDialog();
        }
    }

    /**
     * Checks the fields in order and stops at the first failure: first a name that is empty after
     * trimming, then an ID number that StringUtil.isIDCard rejects; each failure shows its own
     * toast and returns false.
     */
    final boolean validateInput() {
        String name = realNameView.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入正确姓名");
            return false;
        }

        String identityNo = identityNoView.getText().toString().trim();
        if (!StringUtil.isIDCard(identityNo)) {
            ToastUtil.showToast(this, "请输入正确身份证号");
            return false;
        }
        return true;
    }

    private void showAbandonDialog() {
        abandonDialog = DialogDisplay.getInstance().dialogLeftAndRight(context,
                "您确定放弃实名认证吗？", "不放弃", "放弃",
                this);
        // Not cancelable, so touching outside or pressing back cannot close it; the user must pick
        // one of the two buttons.
        abandonDialog.setCancelable(false);
        abandonDialog.show(getSupportFragmentManager(), "tips");
    }

    @Override
    public void onLeft() {
        abandonDialog.dismiss();
    }

    @Override
    public void onRight() {
        abandonDialog.dismiss();
        finish();
    }

    final void submitCertification() {
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        RpHttpManager.verifyRealName(context, userid, thirdToken, realNameView.getText().toString().trim(),
                identityNoView.getText().toString().trim(), new OkHttpModelCallBack<BaseModel>() {

                    @Override
                    public void onSuccess(BaseModel json) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        if (json.isSuccess()) {
                            // The extra carries the name field's text untrimmed, unlike the value
                            // sent to the server.
                            startActivity(new Intent(CertificationActivity.this,AddCardActivity.class)
                                    .putExtra("realname",realNameView.getText().toString()));
                            finish();
                        } else {
                            ToastUtil.showToast(CertificationActivity.this, json.respmsg);
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context, getString(R.string.network_error));
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // Shows the same confirmation as the back icon instead of the default finish.
        showAbandonDialog();
    }
}
