/*
 * Checks the verification code entered on the find-pay-password screen by sending it to the wallet
 * service's verifyCode endpoint; on success the view gets the same code back through
 * verifyCodeSuccess.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.base.presenter.BaseLoginPresenter;
import com.jalrovia.app.ui.mine.contract.MinePayFindPsdContract;
import com.jalrovia.app.ui.mine.upload.MinePayPsdUploadBean;

/**
 * 找回支付密码页面 Presenter
 */
public class MinePayFindPsdPresenter extends BaseLoginPresenter<MinePayFindPsdContract.View> implements MinePayFindPsdContract.Presenter {

    @Override
    public void verifyCode(final String code) {
        MinePayPsdUploadBean uploadBean = new MinePayPsdUploadBean();
        uploadBean.code = code;
        addObservable(getService(WalletApiService.class).verifyCode(uploadBean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Returns the code captured in the final parameter, not anything from the response
                // body; the failure branch does nothing.
                getView().verifyCodeSuccess(code);
            }

            @Override
            public void onFault(BaseResponse<String> result) {

            }
        }, getView()), true);
    }
}
