/*
 * Checks the user's six-digit pay password with the server before a follow-up wallet screen opens.
 * start() passes a route code under "fromKey", and initData reads it back into fromType. Filling
 * the password grid or tapping the next button calls verifyPassword, which sends the password
 * through WalletHttpManager.checkPayPwd behind a loading dialog. On success the route code picks
 * the next screen and this one closes. On a rejected password the grid is cleared for another try.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.PwdCheckResponse;

public class PwdCheckActivity extends BaseActivity {
    private Button nextButton;
    GridPasswordView passwordView;

    /**
     * Route code from "fromKey": 2 opens SetPayPwdActivity, 1 opens IdentityAuthenActivity, and
     * any other value only closes this screen. It stays 0 when initData gets a null bundle.
     */
    int fromType;

    /**
     * Puts fromType in the extras under "fromKey", the key initData reads, so the two must stay in
     * step.
     */
    public static void start(Activity activity, int fromType) {
        Intent intent = new Intent(activity, PwdCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_pwd_check;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        nextButton = (Button) findViewById(R.id.btn_next);
        passwordView = (GridPasswordView) findViewById(R.id.gpv_pswd);

        // Opens the soft keyboard on the grid's edit text so the user can type at once.
        KeyboardUtil.popInputMethod(passwordView.getEditText());
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            // Fires once the grid is full, so the user need not tap the next button.
            @Override
            public void onInputFinish(String psw) {
                verifyPassword();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("密码校验");
        if (bundle != null) {
            fromType = bundle.getInt("fromKey");
        }
    }

    /**
     * 点击控件的回调
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.btn_next) {
            verifyPassword();
        }
    }

    /**
     * 校验密码
     */
    final void verifyPassword() {
        final String pwd = passwordView.getPassWord();
        // A null, empty or wrong-length password only shows a toast and sends no request; a
        // five-digit entry is stopped here.
        if (StringUtil.isEmpty(pwd) || pwd.length() != 6) {
            ToastUtil.showToast(context, getString(R.string.jrmf_w_pwd_error));
            return;
        }
        // Both callbacks below close this dialog, whether the reply succeeds or fails.
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.jrmf_w_loading), this);
        WalletHttpManager.checkPayPwd(context, userId, thirdToken, pwd,
                new OkHttpModelCallBack<PwdCheckResponse>() {
                    @Override
                    public void onSuccess(PwdCheckResponse response) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        if (response == null) {
                            ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                        } else {
                            if (response.isSuccess()) {
                                if (fromType == 2) {
                                    // Passes on the server's valiToken together with the mode
                                    // value 3.
                                    SetPayPwdActivity.start(PwdCheckActivity.this, 3, response.valiToken);

                                } else if (fromType == 1) {
                                    IdentityAuthenActivity.start(context, 3);

                                }
                                // Runs after either route, and also for any other fromType, so a
                                // correct password always closes this screen.
                                finish();
                            } else {
                                ToastUtil.showToast(context, response.respmsg);
                                // Clearing the grid lets the next full entry fire onInputFinish
                                // again.
                                passwordView.clearPassword();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        // A network failure keeps the typed password, so tapping next retries the
                        // same value.
                        ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                    }
                });
    }

}
