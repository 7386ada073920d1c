/*
 * Lets the user set a new payment password, given a verification token passed in through start.
 * The token is read in initData, and the keyboard opens on the password grid in initView. The next
 * button sends userid, thirdToken, the token and the password through
 * RpHttpManager.setPasswordWithVali, and a successful reply closes the screen.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.BaseModel;

/**
 * 身份校验通过后重置支付密码
 */
public class ResetPwdActivity extends BaseActivity {

    private GridPasswordView passwordView;
    private Button nextButton;
    private String valiToken;

    public static void start(Activity activity, String valiToken) {
        Intent intent = new Intent(activity, ResetPwdActivity.class);
        // initData reads this same key, so the two must match.
        intent.putExtra("valiToken", valiToken);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_reset_pwd;
    }

    @Override
    public void initView() {
        actionBarView.setTitle(getString(R.string.jrmf_rp_identity_actionbar_mm));
        passwordView = (GridPasswordView) findViewById(R.id.gpv_pswd);
        nextButton = (Button) findViewById(R.id.btn_next);
        // Opens the soft keyboard on the grid's edit text as soon as the views are found.
        KeyboardUtil.popInputMethod(passwordView.getEditText());
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        valiToken = getIntent().getStringExtra("valiToken");
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.btn_next) {
            // Submits only when NoDoubleClickUtils.isDoubleClick returns false, so taps it reports
            // as double clicks are dropped.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                submitPwd();
            }
        }
    }

    private void submitPwd() {
        String pwd = passwordView.getPassWord();
        // Any length other than six, including an empty grid, stops here with a toast, before the
        // keyboard is hidden or a request is sent.
        if (pwd.length() != 6) {
            ToastUtil.showToast(this, "请设置6位支付密码");
            return;
        }
        KeyboardUtil.hideKeyboard(this);
        // The dialog takes this activity as its LoadingDialogListener, whose onLoadingCancel does
        // nothing here. Both callback branches below close it.
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        RpHttpManager.setPasswordWithVali(context, userid, thirdToken, valiToken, pwd, new OkHttpModelCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                if (model.isSuccess()) {
                    ToastUtil.showToast(context, "支付密码设置成功");
                    finish();
                } else {
                    // A rejected password is cleared from the grid and the server respmsg is
                    // shown, leaving the screen open for another try.
                    passwordView.clearPassword();
                    ToastUtil.showToast(context, model.respmsg);
                }
            }

            @Override
            public void onFail(String errMsg) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                // A network failure keeps the entered password and shows only a generic message.
                ToastUtil.showToast(context, getString(R.string.network_error));
            }
        });
    }
}
