package com.jalrovia.app.ui.login.presenter;

import com.jalrovia.app.base.presenter.BaseLoginPresenter;
import com.jalrovia.app.ui.login.contract.LoginOtherContract;

/**
 * 验证码登录 Presenter: sending the code and logging in come from BaseLoginPresenter.
 */
public class LoginOtherPresenter extends BaseLoginPresenter<LoginOtherContract.View> implements LoginOtherContract.Presenter {
}
