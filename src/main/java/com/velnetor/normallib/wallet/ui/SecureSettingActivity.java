/*
 * Security settings screen with rows for setting, recovering and changing the payment password. On
 * open it shows a loading dialog and requests secure info for the userId and thirdToken fields
 * from BaseActivity. The response decides which rows are visible and stores the bank-card or
 * authentication flags that the click handlers read later. refresh runs the same request again
 * without opening the dialog.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.SecureInfoModel;

/**
 * 安全设置
 */

public class SecureSettingActivity extends BaseActivity {

    RelativeLayout updatePwdLayout;
    RelativeLayout setPwdLayout;
    RelativeLayout getPwdLayout;

    /**
     * Filled only when the response reports isSetPwd other than 0; until then both stay 0, so the
     * set-password row leads to identity authentication.
     */
    int isAuthentication;
    int isCompleteInfo;
    /**
     * Updated only when isSetPwd is 0, and passed to GetPwdActivity when the recover row is
     * tapped.
     */
    boolean hasBankCard = false;

    public static void launch(Activity act) {
        Intent intent = new Intent(act, SecureSettingActivity.class);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_secure_setting;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);

        setPwdLayout = (RelativeLayout) findViewById(R.id.rl_set_pwd);
        getPwdLayout = (RelativeLayout) findViewById(R.id.rl_get_pwd);
        updatePwdLayout = (RelativeLayout) findViewById(R.id.rl_update_pwd);

    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);

        setPwdLayout.setOnClickListener(this);
        getPwdLayout.setOnClickListener(this);
        updatePwdLayout.setOnClickListener(this);
    }

    /**
     * Requests again without opening a dialog; the callbacks still call dialogCloseLoading.
     */
    public void refresh() {
        loadSecureInfo();
    }


    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("安全设置");
        DialogDisplay.getInstance().dialogLoading(this, "加载中...");
        loadSecureInfo();
    }

    private void loadSecureInfo() {
        WalletHttpManager.requestSecureInfo(context, userId, thirdToken, new OkHttpModelCallBack<SecureInfoModel>() {

            @Override
            public void onSuccess(SecureInfoModel model) {
                DialogDisplay.getInstance().dialogCloseLoading(SecureSettingActivity.this);
                if (model == null) {
                    ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                    return;
                }
                if (model.isSuccess()) {
                    // isSetPwd 0 shows the recover and change rows and hides the set row; any
                    // other value shows only the set row. Each branch updates only its own flags,
                    // so values from an earlier response stay in place.
                    if (model.isSetPwd == 0) {
                        setPwdLayout.setVisibility(View.GONE);
                        getPwdLayout.setVisibility(View.VISIBLE);
                        updatePwdLayout.setVisibility(View.VISIBLE);
                        if (model.hasBankCard > 0) {
                            hasBankCard = true;
                        } else {
                            hasBankCard = false;
                        }
                    } else {
                        setPwdLayout.setVisibility(View.VISIBLE);
                        getPwdLayout.setVisibility(View.GONE);
                        updatePwdLayout.setVisibility(View.GONE);

                        isAuthentication = model.isAuthentication;
                        isCompleteInfo = model.isCompleteInfo;

                    }
                } else {
                    // On a failed response, the server's respmsg is shown as the toast.
                    ToastUtil.showToast(context, model.respmsg);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                DialogDisplay.getInstance().dialogCloseLoading(SecureSettingActivity.this);
                ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_update_pwd) {
            PwdCheckActivity.start(this, 2);
        } else if (id == R.id.rl_get_pwd) {
            openGetPwd();
        } else if (id == R.id.rl_set_pwd) {
            // Either flag at 1 goes straight to setting the password; otherwise identity
            // authentication opens first. Both screens receive 2.
            if (isAuthentication == 1 || isCompleteInfo == 1) {
                SetPayPwdActivity.start(this, 2);
            } else {
                IdentityAuthenActivity.start(this, 2);
            }
        }

    }

    private void openGetPwd() {
        GetPwdActivity.launch(this, hasBankCard);
    }

}
