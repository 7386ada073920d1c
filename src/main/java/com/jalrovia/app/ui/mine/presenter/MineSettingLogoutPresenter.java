/*
 * Asks the server to start an account logout and reports the outcome to the view as a status
 * number plus a text.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.base.presenter.BaseLoginPresenter;
import com.jalrovia.app.ui.mine.contract.MineSettingLogoutContract;

public class MineSettingLogoutPresenter extends BaseLoginPresenter<MineSettingLogoutContract.View> implements MineSettingLogoutContract.Presenter {
    @Override
    public void applyLogout() {
        addObservable(getService(UserApiService.class).applyLogout(),new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                // Status 0 together with the response data marks an accepted request.
                getView().initResult(0, bean.data);
            }

            @Override
            public void onFault(BaseResponse<String> bean) {
                // Only a fault whose code is "202" reaches the view, as status 1 with the server
                // message; any other fault code leaves the view without an initResult call.
                if (TextUtils.equals(bean.code, "202")) {
                    getView().initResult(1, bean.msg);
                }
            }
        }, getView()), true);
    }
}
