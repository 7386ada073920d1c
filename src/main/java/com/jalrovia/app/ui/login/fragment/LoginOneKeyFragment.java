/*
 * Shows the one-key login screen: the prefetched phone number, a tappable user-agreement and
 * privacy line, and buttons for one-key login, WeChat and switching to another account. init
 * starts one-key login through the presenter at once and passes this fragment as the
 * LoginOneKeyClickListener, so that flow can call back onOtherClickListener. Results come back
 * through the view methods: success finishes the host Activity, while a failure dialog or a token
 * failure swaps in LoginOtherFragment, and a third-party code is forwarded to the presenter's
 * login. The agreement checkbox is checked only before the login button's one-key call.
 */
package com.jalrovia.app.ui.login.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseLoadFragment;
import com.base.util.HandlerUtil;
import com.base.util.UIUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.customspan.CustomClickableSpan;
import com.base.util.simplifyspan.other.OnClickableSpanListener;
import com.base.util.simplifyspan.unit.SpecialClickableUnit;
import com.base.util.simplifyspan.unit.SpecialTextUnit;
import com.jalrovia.app.R;
import com.jalrovia.app.base.web.WebViewActivity;
import com.jalrovia.app.ui.login.activity.LoginActivity;
import com.jalrovia.app.ui.login.contract.LoginOneKeyContract;
import com.jalrovia.app.ui.login.presenter.LoginOneKeyPresenter;
import com.jalrovia.lib.onekey.login.LoginOneKeyConfigs;
import com.jalrovia.lib.onekey.login.inter.LoginOneKeyClickListener;

public class LoginOneKeyFragment extends BaseLoadFragment<LoginOneKeyPresenter>
        implements LoginOneKeyContract.View,
        OnClickableSpanListener ,LoginOneKeyClickListener{

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login_one_key;
    }

    @Override
    protected LoginOneKeyPresenter createPresenter() {
        return new LoginOneKeyPresenter();
    }

    @Override
    protected void init() {
        //开启一键登录
        mPresenter.oneKeyLogin(mActivity,this);
        //设置手机号
        mTvMobile.setText(LoginOneKeyConfigs.getInstance().getPrefetchMobile());
        //设置登录协议
        SimplifySpanBuild spanBuild = new SimplifySpanBuild("登录/注册表示您已阅读并同意");
        // Each clickable span carries a tag that onClick(TextView, CustomClickableSpan) casts back
        // to int to choose the web page; both spans report to this fragment.
        spanBuild.append(new SpecialTextUnit("《用户协议》",
                UIUtil.getColor(R.color.color333333)).setClickableUnit(new SpecialClickableUnit(mTvContent, this)
                .setTag(WebViewActivity.TAG_USER_AGREEMENT)));
        spanBuild.append(new SpecialTextUnit("&", UIUtil.getColor(R.color.color333333)));
        spanBuild.append(
                new SpecialTextUnit("《隐私声明》", UIUtil.getColor(R.color.color333333)).setClickableUnit(
                        new SpecialClickableUnit(mTvContent, this).setTag(WebViewActivity.TAG_PRIVACY)));
        mTvContent.setText(spanBuild.build());

    }

    @Override
    public void onClick(TextView widget, CustomClickableSpan clickedSpan) {
        // The cast unboxes the tag set in init, so any new span needs an int-valued tag like those
        // two for this line to work.
        int tag = (int) clickedSpan.getTag();
        WebViewActivity.startActivity(mActivity, tag);
    }

    @OnClick({R.id.tv_login, R.id.iv_login_qq,
            R.id.iv_login_wx, R.id.tv_register, R.id.tv_content, R.id.tv_other_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Blocks the retry until the agreement is accepted, showing an error and returning
                // before any presenter call.
                if (!mCbCheck.isChecked()){
                    showErrorInfo("请先同意用户协议和隐私声明");
                    return;
                }
                mPresenter.oneKeyLogin(mActivity, this);
                break;

            case R.id.iv_login_qq:
                break;

            case R.id.iv_login_wx:
                mPresenter.otherLogin("WECHAT");
                break;

            case R.id.tv_other_account:
                // Opens the code login with startFragment, whereas the failure paths below use
                // replaceFragment.
                mActivity.startFragment(new LoginOtherFragment());
                break;


            case R.id.tv_content:
                // Tapping the agreement line flips the checkbox, so the text works as the box's
                // label.
                mCbCheck.setChecked(!mCbCheck.isChecked());
                break;

            default:
                break;
        }
    }

    @Override
    public void loginSuccess() {
        mActivity.finish();
    }

    /**
     * Third-party sign-in hands back a code and its login type, which are passed on to the server
     * login.
     */
    @Override
    public void loginOtherSuccess(String code, String loginType) {
        mPresenter.login(code,loginType);
    }

    @Override
    public void loginOtherError() {

    }

    @Override
    public void oneKeyLoginFailed(String msg) {
        // Shows the failure message with Cancel and OK; only OK dismisses and swaps in
        // LoginOtherFragment, while Cancel passes a null listener and does not switch screens.
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mActivity.replaceFragment(new LoginOtherFragment());
                    }
                })
                .build().show();
    }

    @Override
    public void onTokenFailed() {
        // A token failure skips the dialog and swaps straight to the code login fragment.
        mActivity.replaceFragment(new LoginOtherFragment());
    }

    @Override
    public void finishActivity() {
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                mActivity.popBackStack();
            }
        });
    }

    @Override
    public void onOtherClickListener() {
        // Callback from the listener handed to oneKeyLogin; it opens a new LoginActivity with the
        // extra type set to 1 rather than changing fragments here.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }
}
