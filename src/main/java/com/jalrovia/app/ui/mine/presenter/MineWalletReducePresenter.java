/*
 * Backs a withdrawal flow: it loads the pay settings and the balance, then submits a withdrawal
 * with an RSA-encrypted pay password. getBalance starts both requests at once with no order
 * between their replies; settings go to initPaySetting while the balance is handled by
 * getMineBalance in the base class. reduceBalance reports success through reduceBalanceSuccess
 * and, on one failure code, asks the view for the account-binding dialog.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.api.netutils.BaseObserverList;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.util.RSAAndroid;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.mine.bean.MinePaySettingBean;
import com.jalrovia.app.ui.mine.contract.MineWalletReduceContract;
import com.jalrovia.app.ui.mine.upload.MineWalletReduceUploadBean;

public class MineWalletReducePresenter extends BaseDictPresenter<MineWalletReduceContract.View> implements MineWalletReduceContract.Presenter {


    @Override
    public void getBalance() {
        // The two requests are independent, so either reply may reach the view first.
        getSetting();
        getMineBalance(true);
    }

    public void getSetting() {
        // The pay-setting list goes to initPaySetting as received; a failure calls nothing on the
        // view.
        addObservable(getService(WalletApiService.class).getPaySetting(), new BaseObserverList<>(new BaseObserveResponse<BaseListResponse<MinePaySettingBean>>() {
            @Override
            public void onSuccess(BaseListResponse<MinePaySettingBean> baseListResponse) {
                getView().initPaySetting(baseListResponse.data);
            }

            @Override
            public void onFault(BaseListResponse<MinePaySettingBean> baseListResponse) {

            }
        }, getView()), true);
    }

    @Override
    public void reduceBalance(double total, String payType, String password) {
        // total and payType are not checked here and are sent as passed.
        MineWalletReduceUploadBean reduceUploadBean = new MineWalletReduceUploadBean();
        try {
            reduceUploadBean.total = total;
            reduceUploadBean.TransType = payType;
            // The password is encrypted with RSAAndroid's public-key routine, and that same
            // encrypted value is also written to sign.
            reduceUploadBean.payPassword = RSAAndroid.encryptByPublicKeyForSpiltStr(password);
            reduceUploadBean.sign = RSAAndroid.encryptByPublicKeyForSpiltStr(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addObservable(getService(WalletApiService.class).withdraw(reduceUploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                getView().reduceBalanceSuccess();
            }

            // Only code 202 gets handling here; any other failure code does nothing in this
            // callback.
            @Override
            public void onFault(BaseResponse<String> response) {
                // 202: no withdrawal account bound yet
                if (TextUtils.equals(response.code, "202")) {
                    getView().bindAccountDialog();
                }
            }
        }, getView()), true);
    }
}
