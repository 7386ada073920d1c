/*
 * Sends the verification code for an account logout and tells the view through verifySuccess when
 * the server accepts it. onFault is empty, so a fault makes no view call here.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.base.presenter.BaseLoginPresenter;
import com.jalrovia.app.ui.mine.contract.MineSettingLogoutPostContract;
import com.jalrovia.app.ui.mine.upload.MineLogoutUploadBean;

public class MineSettingLogoutPostPresenter extends BaseLoginPresenter<MineSettingLogoutPostContract.View> implements MineSettingLogoutPostContract.Presenter {
    @Override
    public void verifyLogout(String verifyCode) {
        // A fresh MineLogoutUploadBean is built on each call with only code set, then posted
        // through verifyLogout.
        MineLogoutUploadBean logoutUploadBean = new MineLogoutUploadBean();
        logoutUploadBean.code = verifyCode;
        addObservable(getService(UserApiService.class).verifyLogout(logoutUploadBean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getView().verifySuccess();
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        }, getView()), true);
    }
}
