/*
 * Collects a name and an ID-card number, checks both on the device, and hands them to the
 * pay-password screen. The base activity runs the steps in order: getLayoutId supplies the layout,
 * initView binds the views and opens the keyboard on the name field, initListener sends back and
 * next clicks to onClick, and initData sets the title. No request is made here; the two values
 * travel onward only through SetPayPwdActivity.start.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;

/**
 * 身份认证：姓名 + 身份证号，下一步设置支付密码（fromKey 4）
 */
public class IdentityAuthenActivity extends BaseActivity {

    private ClearEditText nameEdit;
    private ClearEditText identityEdit;
    private Button nextButton;

    /**
     * The caller's fromKey goes on the intent under "fromKey", but onClick passes the fixed value
     * 4 onward, not this extra.
     */
    public static void start(Activity activity, int fromKey) {
        Intent intent = new Intent(activity, IdentityAuthenActivity.class);
        intent.putExtra("fromKey", fromKey);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_identity_authen;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        nameEdit = (ClearEditText) findViewById(R.id.et_username);
        identityEdit = (ClearEditText) findViewById(R.id.et_identity);
        nextButton = (Button) findViewById(R.id.btn_next);
        // Raises the soft keyboard on the name field so typing can start at once.
        KeyboardUtil.popInputMethod(nameEdit);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("身份认证");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next) {
            // Both values are trimmed, so input of only spaces counts as an empty name and as an
            // empty ID number.
            String name = nameEdit.getText().toString().trim();
            String identity = identityEdit.getText().toString().trim();
            // The name is checked first, so when both fields are bad only the name tip appears.
            if (StringUtil.isEmpty(name)) {
                ToastUtil.showToast(this, getString(R.string.name_tip));
            } else if (!StringUtil.isIDCard(identity)) {
                ToastUtil.showToast(this, getString(R.string.idcard_tip));
            } else {
                // The next screen gets the trimmed name and ID, with 4 as its fromKey.
                SetPayPwdActivity.start(this, name, identity, 4);
            }
        }
    }
}
