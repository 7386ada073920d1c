/*
 * Handles pay-password entry: checking the old password, and setting, changing or recovering the
 * password. Each password is encrypted with RSAAndroid.encryptByPublicKeyForSpiltStr before it is
 * placed in a fresh MinePayPsdUploadBean, so the request bean holds only encrypted passwords. If
 * encryption throws, the stack trace is printed and no request is made. On success the view is
 * called back: with the plain old password after verification, or through updateSuccess after a
 * submit.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.RSAAndroid;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.ui.mine.contract.MinePayPsdInputContract;
import com.jalrovia.app.ui.mine.upload.MinePayPsdUploadBean;

import io.reactivex.Observable;

/**
 * 输入支付密码页面 Presenter
 */
public class MinePayPsdInputPresenter extends BasePresenter<MinePayPsdInputContract.View> implements MinePayPsdInputContract.Presenter {

    /**
     * 验证旧支付密码
     */
    @Override
    public void verifyPayPassword(final String oldPayPsd) {
        MinePayPsdUploadBean uploadBean = new MinePayPsdUploadBean();
        String encryptPsd;
        try {
            // If encryption throws, the catch below only prints the stack trace, so no request
            // goes out and the view gets no callback.
            encryptPsd = RSAAndroid.encryptByPublicKeyForSpiltStr(oldPayPsd);
            uploadBean.oldPayPassword = encryptPsd;
            addObservable(getService(WalletApiService.class).verifyPayPassword(uploadBean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> result) {
                    // Returns the unencrypted input captured as final, not the encrypted form.
                    getView().verifyOldPsdSuccess(oldPayPsd);
                }

                @Override
                public void onFault(BaseResponse<String> result) {
                }
            }, getView()), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitPsd(int type, MinePayPsdUploadBean inputBean) {
        // A null input bean ends the call with no message to the view.
        if (inputBean == null) {
            return;
        }
        // Compared before encryption; TextUtils.equals also treats two nulls as equal, so that
        // case passes this check.
        if (!TextUtils.equals(inputBean.payPassword, inputBean.confirmPayPassword)) {
            getView().showErrorInfo("两次密码输入不一致，请重新输入");
            return;
        }
        Observable<BaseResponse<String>> baseResponseObservable = null;
        // This new bean gets only encrypted passwords, plus the code for type 6, while the
        // caller's input bean is only read.
        MinePayPsdUploadBean uploadBean = new MinePayPsdUploadBean();
        try {
            // Type 1 sets a password and type 6 recovers it; both call buildPayPassword, with 6
            // adding the verification code. Type 4 also encrypts the old password and calls
            // updatePayPassword.
            switch (type) {
                case 1:   //设置
                    String encryptPayPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(inputBean.payPassword);
                    String encryptConfirmPayPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(inputBean.confirmPayPassword);
                    uploadBean.payPassword = encryptPayPassword;
                    uploadBean.confirmPayPassword = encryptConfirmPayPassword;
                    baseResponseObservable = getService(WalletApiService.class).buildPayPassword(uploadBean);
                    break;
                case 4:   //修改
                    String encryptOldPayPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(inputBean.oldPayPassword);
                    String payPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(inputBean.payPassword);
                    String confirmPayPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(inputBean.confirmPayPassword);
                    uploadBean.oldPayPassword = encryptOldPayPassword;
                    uploadBean.payPassword = payPassword;
                    uploadBean.confirmPayPassword = confirmPayPassword;
                    baseResponseObservable = getService(WalletApiService.class).updatePayPassword(uploadBean);
                    break;
                case 6: //找回密码
                    String rePayPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(inputBean.payPassword);
                    String reConfirmPayPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(inputBean.confirmPayPassword);
                    uploadBean.payPassword = rePayPassword;
                    uploadBean.confirmPayPassword = reConfirmPayPassword;
                    uploadBean.code = inputBean.code;
                    baseResponseObservable = getService(WalletApiService.class).buildPayPassword(uploadBean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Still null when type is not 1, 4 or 6, or when encryption threw first; for type 2, for
        // example, no request is sent and the view hears nothing.
        if (baseResponseObservable == null) {
            return;
        }
        addObservable(baseResponseObservable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                getView().updateSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> result) {

            }
        }, getView()), true);
    }
}
