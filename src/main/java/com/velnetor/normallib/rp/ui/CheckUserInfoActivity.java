/*
 * Checks a name and ID card number against the server. On success it passes the returned valiToken
 * to ResetPwdActivity and finishes. The next button is enabled as soon as both fields are
 * non-empty; the stricter ID-format check happens only when the button is pressed, in
 * submitUserInfo. Taps that NoDoubleClickUtils reports as double clicks are dropped, and a loading
 * dialog covers the request until either callback closes it.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.watcher.SimpleTextWatcher;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.RealNameResModel;
import com.velnetor.normallib.rp.widget.ActionBarView;
import com.velnetor.normallib.rp.widget.ClearEditText;

/**
 * 验证身份证和姓名
 */
public class CheckUserInfoActivity extends BaseActivity {
    private ClearEditText usernameEdit;
    private ClearEditText identityEdit;
    private Button nextButton;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CheckUserInfoActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_check_userinfo;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        usernameEdit = (ClearEditText) findViewById(R.id.et_username);
        identityEdit = (ClearEditText) findViewById(R.id.et_identity);
        nextButton = (Button) findViewById(R.id.btn_next);
        KeyboardUtil.popInputMethod(usernameEdit);
        // Starts disabled; the text watchers below enable it once both fields have text.
        setNextEnabled(false);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Both fields share one rule, so each watcher simply recomputes the button state from the
        // current contents of both.
        usernameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                refreshNextButton();
            }
        });
        identityEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                refreshNextButton();
            }
        });
    }

    @Override
    public void onClick(int vId) {
        if (vId == R.id.btn_next) {
            // A tap reported as a double click is ignored rather than sending the request again.
            if(!NoDoubleClickUtils.isDoubleClick())
                submitUserInfo();
        } else if (vId == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Tests only for non-empty trimmed text. For example, a one-digit ID enables the button, and
     * submitUserInfo later rejects that format with a toast.
     */
    final void refreshNextButton() {
        String username = usernameEdit.getText().toString().trim();
        String identity = identityEdit.getText().toString().trim();
        if (StringUtil.isNotEmpty(username) &&
                StringUtil.isNotEmpty(identity)) {
            setNextEnabled(true);
        } else {
            setNextEnabled(false);
        }
    }

    /**
     * The enabled and disabled states differ in clickability, background drawable and text colour.
     */
    private void setNextEnabled(boolean enabled) {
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

    /**
     * Validates again before sending: the name must be non-empty after trimming and the ID must
     * pass StringUtil.isIDCard. Either failure shows a tip string and sends nothing.
     */
    private void submitUserInfo() {
        String username = usernameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(username)) {
            ToastUtil.showToast(context, getString(R.string.name_tip));
            return;
        }
        String identityno = identityEdit.getText().toString().trim();
        if (!StringUtil.isIDCard(identityno)) {
            ToastUtil.showToast(context, getString(R.string.idcard_tip));
            return;
        }

        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        RpHttpManager.verifyRealNameWithActivity(context, userid, thirdToken, username, identityno, new OkHttpModelCallBack<RealNameResModel>() {
            @Override
            public void onSuccess(RealNameResModel json) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                if (json.isSuccess()) {
                    // The valiToken from this reply is what ResetPwdActivity receives; on a
                    // non-success reply the server's respmsg is shown and the screen stays open.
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





}
