/*
 * Android screen where the user types a six-digit payment password twice and submits it to the
 * wallet server through one of three requests, chosen by the integer fromKey carried in the
 * launching Intent. The start overloads pack fromKey plus an optional validation token or name and
 * ID card number into the extras. initData reads them back into fields, and submitPwd later uses
 * those fields to pick setPwdByIdCard, modifyPwd or setPwd. Each request shows a loading dialog,
 * and on success stores isHasPwd = 1, may finish or refresh other activities through
 * CusActivityManager, then closes this screen. Failures only show a toast and leave the screen
 * open for another try.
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
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.WalletResult;

/**
 * Relies on BaseActivity for the context, titleBar, userId and thirdToken fields used throughout,
 * and handles clicks itself as the View.OnClickListener.
 */
public class SetPayPwdActivity extends BaseActivity {

    /**
     * Stays -1 when the Intent has no extras, and submitPwd then falls through to setPwd, as it
     * does for any key other than 3, 4 or 6.
     */
    int fromKey = -1;
    private ClearEditText pwdEditText, confirmPwdEditText;
    private Button confirmButton;
    /**
     * name and idCardNum are only read when fromKey is 4; they are sent by setPwdByIdCard and then
     * passed on to AccountInfoActivity.
     */
    String name;
    String idCardNum;
    /**
     * Read only for fromKey 3 or 6 and forwarded to modifyPayPwd.
     */
    private String valiToken;

    /**
     * Launches without a token or identity extras, matching the keys that submitPwd routes to
     * setPwd.
     */
    public static void start(Activity activity, int fromKey) {
        Intent intent = new Intent(activity, SetPayPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Used for the modify flows, fromKey 3 or 6, whose request needs the token.
     */
    public static void start(Activity activity, int fromKey, String valiToken) {
        Intent intent = new Intent(activity, SetPayPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        bundle.putString("valiToken", valiToken);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Used for fromKey 4; note that fromKey comes last here, unlike the other two overloads.
     */
    public static void start(Activity activity, String name, String idCardNum, int fromKey) {
        Intent intent = new Intent(activity, SetPayPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("idCardNum", idCardNum);
        bundle.putInt("fromKey", fromKey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_set_pay_pwd;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        pwdEditText = (ClearEditText) findViewById(R.id.cet_pwd);
        confirmPwdEditText = (ClearEditText) findViewById(R.id.cet_confirm_pwd);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        // 弹起系统输入法
        KeyboardUtil.popInputMethod(pwdEditText);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Calls setTitle on titleBar, so it needs initView to have assigned that field first.
     */
    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is absent, and 0 matches no branch below, so the title
            // is left as the layout sets it.
            fromKey = bundle.getInt("fromKey");

            // Key 4 gets the "set" title, keys 3 and 6 the "modify" title, and keys 5, 2, 8 and 1
            // the "set" title as well.
            if (fromKey == 4) {
                name = bundle.getString("name");
                idCardNum = bundle.getString("idCardNum");
                titleBar.setTitle("设置支付密码");
            } else if (fromKey == 3
                    || fromKey == 6) {
                titleBar.setTitle("修改支付密码");
                valiToken = bundle.getString("valiToken");
            } else if (fromKey == 5
                    || fromKey == 2
                    || fromKey == 8
                    || fromKey == 1) {
                titleBar.setTitle("设置支付密码");
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The title bar's back arrow closes the screen without sending anything.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            // Taps that NoDoubleClickUtils reports as a double click are ignored, so a quick
            // second tap does not start a second request.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                submitPwd();
            }
        }
    }


    private void submitPwd() {
        // Both inputs are trimmed, so " 123456 " counts as six characters.
        String pwd = pwdEditText.getText().toString().trim();
        String confirmPwd = confirmPwdEditText.getText().toString().trim();
        // Length must be exactly 6: "12345" gives the format error toast. "123456" against
        // "123457" passes this check and then gives the not-the-same toast.
        if (StringUtil.isEmpty(pwd)
                || pwd.length() != 6) {
            ToastUtil.showToast(context,
                    getString(R.string.jrmf_w_set_pwd_error));
        } else if (!pwd.equals(confirmPwd)) {
            ToastUtil.showToast(context,
                    getString(R.string.jrmf_w_pwd_not_same));
        } else if (fromKey == 4) {
            setPwdByIdCard(pwd);
        } else if (fromKey == 6
                || fromKey == 3) {
            modifyPwd(pwd);
        } else {
            setPwd(pwd);
        }
    }

    //修改支付密码
    private void modifyPwd(String pwd) {
        // Every callback path closes this loading dialog before doing anything else.
        DialogDisplay.getInstance().dialogLoading(context, "", this);
        // Sends the token from the earlier verification step with the new password and the
        // inherited userId and thirdToken.
        WalletHttpManager.modifyPayPwd(context,
                userId,
                thirdToken,
                valiToken,
                pwd,
                new OkHttpModelCallBack<WalletResult>() {
                    @Override
                    public void onSuccess(WalletResult result) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        // A null result is reported the same way as a network failure.
                        if (null == result) {
                            ToastUtil.showToast(context,
                                    getString(R.string.jrmf_w_net_error_l));
                        } else if (result.isSuccess()) {
                            // Records locally that the user now has a payment password.
                            SPManager.getInstance().putInt(context, "isHasPwd", 1);

                            ToastUtil.showToast(context,
                                    getString(R.string.jrmf_w_set_pwd_suc));
                            // Key 6 finishes GetPwdActivity and key 3 finishes PwdCheckActivity,
                            // so the screen that sent the user here closes along with this one.
                            if (fromKey == 6) {
                                CusActivityManager.getInstance().finishActivity(GetPwdActivity.class);
                            } else if (fromKey == 3) {
                                CusActivityManager.getInstance().finishActivity(PwdCheckActivity.class);
                            }

                            finish();
                        } else {
                            // The server's respmsg is shown as is, and the screen stays open so
                            // the user can retry.
                            ToastUtil.showToast(context,
                                    result.respmsg);
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        // The error text passed to onFail is not shown; a generic network message
                        // is used instead.
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context,
                                getString(R.string.jrmf_w_net_error_l));
                    }
                });
    }

    //验证身份并设置支付密码
    private void setPwdByIdCard(String pwd) {
        DialogDisplay.getInstance().dialogLoading(context, "", this);
        // The identity check and the new password go in a single request.
        WalletHttpManager.setPayPwdByIdCard(context,
                userId,
                thirdToken,
                name,
                idCardNum,
                pwd,
                new OkHttpModelCallBack<WalletResult>() {
                    @Override
                    public void onSuccess(WalletResult result) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        if (null == result) {
                            ToastUtil.showToast(context,
                                    getString(R.string.jrmf_w_net_error_l));
                        } else if (result.isSuccess()) {
                            ToastUtil.showToast(context,
                                    getString(R.string.jrmf_w_set_pwd_suc));
                            SPManager.getInstance().putInt(context, "isHasPwd", 1);

                            // After success the identity screen is closed, and
                            // AccountInfoActivity, if it is still open, is given the verified name
                            // and ID number. findActivity may return null, hence the check.
                            CusActivityManager.getInstance().finishActivity(IdentityAuthenActivity.class);
                            AccountInfoActivity accountInfoActivity = CusActivityManager.getInstance().findActivity(AccountInfoActivity.class);
                            if (accountInfoActivity != null) {
                                accountInfoActivity.setIdentityInfo(name, idCardNum);
                            }
                            // Refreshes the security settings screen if it is open, so it shows
                            // the new state.
                            SecureSettingActivity secureSettingActivity = CusActivityManager.getInstance().findActivity(SecureSettingActivity.class);
                            if (null != secureSettingActivity) {
                                secureSettingActivity.refresh();
                            }
                            finish();
                        } else {
                            ToastUtil.showToast(context,
                                    result.respmsg);
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context,
                                getString(R.string.jrmf_w_net_error_l));
                    }
                });
    }

    //设置支付密码
    private void setPwd(final String pwd) {
        DialogDisplay.getInstance().dialogLoading(context, "", this);
        WalletHttpManager.setPayPwd(context,
                userId,
                thirdToken,
                pwd,
                new OkHttpModelCallBack<WalletResult>() {
                    @Override
                    public void onSuccess(WalletResult result) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        if (null == result) {
                            ToastUtil.showToast(context,
                                    getString(R.string.jrmf_w_net_error_l));
                        } else if (result.isSuccess()) {
                            ToastUtil.showToast(context,
                                    getString(R.string.jrmf_w_set_pwd_suc));
                            SPManager.getInstance().putInt(context, "isHasPwd", 1);

                            // Key 5 closes both add-card screens on success; other keys leave them
                            // alone.
                            if (fromKey == 5) {
                                CusActivityManager.getInstance().finishActivity(AddCardSecondActivity.class);
                                CusActivityManager.getInstance().finishActivity(AddCardFirstActivity.class);
                            }

                            // Same refresh as in the ID card flow.
                            SecureSettingActivity secureSettingActivity = CusActivityManager.getInstance().findActivity(SecureSettingActivity.class);
                            if (null != secureSettingActivity) {
                                secureSettingActivity.refresh();
                            }
                            finish();
                        } else {
                            ToastUtil.showToast(context,
                                    result.respmsg);
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        // As in the other requests, a failure closes the dialog and keeps the
                        // entered passwords for a retry.
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context,
                                getString(R.string.jrmf_w_net_error_l));
                    }
                });
    }
}
