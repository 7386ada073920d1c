/*
 * Collects a payment password of at least six characters, and first a real name and ID number when
 * the user is not yet verified. start passes two flags, and initView uses them to open either on
 * the identity form or directly on the password grid. The button label then tells onClick which
 * step it is in. After the password is entered, one of three server calls is picked from the same
 * flags: set a pay password, reset it, or send name, ID and password together using the identity
 * kept by submitRealName.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.LogUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.BaseModel;
import com.velnetor.normallib.rp.widget.ActionBarView;

/**
 * @description 设置支付密码
 */
public class SettingPswdActivity extends BaseActivity {
    /**
     * These are static, so the identity entered in submitRealName is shared by all instances and
     * outlives this one until it is overwritten.
     */
    private static String realName, identityNo;
    private ActionBarView actionBar;
    private TextView pwdHintText;
    private FloatingLabelTextView realNameInput;
    private FloatingLabelTextView identityInput;
    private Button nextButton;
    private LinearLayout pwdLayout; // 输入密码View
    private GridPasswordView passwordView;
    //是否完善信息
    private int isComplete;
    /**
     * 1 when the user is already verified; -1 when the extra is missing.
     */
    private int isAuthentication;

    public static void start(Activity activity, int isComplete, int isAuthentication) {
        LogUtil.e("tag", "/isCompleteInfo  " + isComplete);
        Intent intent = new Intent(activity, SettingPswdActivity.class);
        // Both flags are read back in initView; only 1 counts as yes there.
        intent.putExtra("isComplete", isComplete);
        intent.putExtra("isAuthentication", isAuthentication);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_setting_pswd;
    }

    @Override
    public void initView() {
        // Missing extras default to -1, which leads to the identity form.
        isAuthentication = getIntent().getIntExtra("isAuthentication", -1);
        isComplete = getIntent().getIntExtra("isComplete", -1);
        actionBar = (ActionBarView) findViewById(R.id.actionbar);
        pwdHintText = (TextView) findViewById(R.id.payment_pwd_text);
        realNameInput = (FloatingLabelTextView) findViewById(R.id.ftv_realname);
        identityInput = (FloatingLabelTextView) findViewById(R.id.ftv_identityno);
        nextButton = (Button) findViewById(R.id.btn_next);
        pwdLayout = (LinearLayout) findViewById(R.id.payment_password_lly);
        passwordView = (GridPasswordView) findViewById(R.id.grid_psd_view);

        // isComplete is checked first, so when both flags are 1 the password step with the hint is
        // used.
        if (isComplete == 1) {
            LogUtil.e("tag", "已经假实名");
            showPasswordStep(true);
        } else if (isAuthentication == 1) {
            LogUtil.e("tag", "已经真实名");
            showPasswordStep(false);
        } else {
            LogUtil.e("tag", "没有真实名");
            actionBar.setTitle(getString(R.string.jrmf_rp_identity_actionbar_sm));
            nextButton.setText(getString(R.string.jrmf_rp_identity_bt_next));
            pwdLayout.setVisibility(View.GONE);
            // For the first step, the keyboard opens on the name field.
            KeyboardUtil.popInputMethod(realNameInput.getEditText());
        }
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // The label reads the "next" text only on the identity form, and showPasswordStep
                // switches it, so comparing it picks the action.
                if (nextButton.getText().toString().equals(getString(R.string.jrmf_rp_identity_bt_next))) {
                    submitRealName();
                } else {
                    // A password shorter than six characters is rejected before any request.
                    if (passwordView.getPassWord().length() < 6) {
                        ToastUtil.showLongToast(SettingPswdActivity.this, "请设置正确的支付密码");
                        return;
                    }
                    //设置密码
                    if (isAuthentication == 1 && isComplete != 1) {
                        // Verified but not complete: only the pay password is set; isComplete 1
                        // goes to resetPassword, and anything else goes to
                        // submitRealNameWithPassword with the stored identity.
                        setPaymentPassword(passwordView.getPassWord());
                    }else if (isComplete == 1) {
                        //修改完善信息
                        submitPassword(passwordView.getPassWord());
                    } else {
                        //完善信息
                        submitRealNameWithPassword(passwordView.getPassWord());
                    }
                }
            }
        }
    }

    private void submitRealName() {
        // The name must be non-empty and the ID must pass StringUtil.isIDCard; either failure
        // shows a toast and keeps the form.
        String name = realNameInput.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(context, getString(R.string.name_error));
            return;
        }
        String identity = identityInput.getText().toString().trim();
        if (!StringUtil.isIDCard(identity)) {
            ToastUtil.showToast(context, getString(R.string.id_card_error));
            return;
        }
        // Kept in static fields for submitRealNameWithPassword, since the inputs are hidden next.
        realName = name;
        identityNo = identity;
        showPasswordStep(true);
    }

    public void showPasswordStep(boolean showHint) {
        // The hint shows after identity entry or when info is complete, and is hidden for users
        // who are already verified.
        if (showHint) {
            pwdHintText.setVisibility(View.VISIBLE);
        } else {
            pwdHintText.setVisibility(View.GONE);
        }
        realNameInput.setVisibility(View.GONE);
        identityInput.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.VISIBLE);

        // 布局出现之后要调用强制获取焦点,因为可以默认为不获取
        passwordView.forceInputViewGetFocus();
        KeyboardUtil.popInputMethod(passwordView.getEditText());

        actionBar.setTitle(getString(R.string.jrmf_rp_identity_actionbar_mm));
        // Changing the label to the OK text sends the next onClick to the password branch.
        nextButton.setText(getString(R.string.jrmf_rp_identity_bt_ok));
    }

    /**
     * 实名认证
     */
    private void submitRealNameWithPassword(final String password) {

        // realName and identityNo come from submitRealName, because this branch is reached only
        // once that step has changed the button label.
        RpHttpManager.setBankCardPassword(userid, thirdToken, realName, identityNo, password, new OkHttpModelCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                DialogDisplay.getInstance().dialogCloseLoading(SettingPswdActivity.this);
                // A null model is treated as a network error.
                if (baseModel == null) {
                    ToastUtil.showToast(context, getString(R.string.net_error_l));
                    return;
                }
                LogUtil.e("tag", "实名认证返回结果 " + baseModel.respstat);
                LogUtil.e("tag", "实名认证返回结果 " + baseModel.respmsg);


                // The server message is shown whether or not the call succeeded.
                ToastUtil.showLongToast(SettingPswdActivity.this, baseModel.respmsg);

                // The activity finishes only when the server reports success, after showing its
                // message.
                if (baseModel.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFail(String errorCode) {
                DialogDisplay.getInstance().dialogCloseLoading(SettingPswdActivity.this);
                ToastUtil.showToast(context, getString(R.string.net_error_l));
            }
        });
    }

    /**
     * 重置密码
     */
    private void submitPassword(final String password) {
        // Handles the response the same way as submitRealNameWithPassword, but sends only the
        // password.
        RpHttpManager.resetPassword(userid, thirdToken, password, new OkHttpModelCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                DialogDisplay.getInstance().dialogCloseLoading(SettingPswdActivity.this);
                if (baseModel == null) {
                    ToastUtil.showToast(context, getString(R.string.net_error_l));
                    return;
                }
                LogUtil.e("tag", "实名认证返回结果 " + baseModel.respstat);
                LogUtil.e("tag", "实名认证返回结果 " + baseModel.respmsg);


                ToastUtil.showLongToast(SettingPswdActivity.this, baseModel.respmsg);

                // As with the real-name call, the screen closes only when the response status
                // reports success.
                if (baseModel.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFail(String errorCode) {
                DialogDisplay.getInstance().dialogCloseLoading(SettingPswdActivity.this);
                ToastUtil.showToast(context, getString(R.string.net_error_l));
            }
        });
    }


    /**
     * 设置支付密码
     */
    private void setPaymentPassword(String password) {
        // Both callbacks below close this loading dialog.
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        RpHttpManager.setPayPassword(context, userid, thirdToken, password, new OkHttpModelCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                if (model == null) {
                    ToastUtil.showToast(context, getString(R.string.network_error));
                    return;
                }
                // On success, a toast confirms the new password and the activity closes, returning
                // to the previous screen.
                if (model.isSuccess()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 600);
                    ToastUtil.showToast(SettingPswdActivity.this, "支付密码设置成功");
                    //设置成功，然后返回原来的界面
                    finish();
                } else {
                    // On failure the grid stays open so the user can retry, and the server's
                    // message is shown.
                    ToastUtil.showToast(SettingPswdActivity.this, model.respmsg);
                }
            }

            @Override
            public void onFail(String errorCode) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.network_error));
            }
        });
    }

}
