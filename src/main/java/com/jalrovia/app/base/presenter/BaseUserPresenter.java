/*
 * Fetches and updates the current user's profile through UserApiService. Results go only to views
 * that implement the matching callback interface. Both methods capture the view when the request
 * starts and pass showLoading through to addObservable. A failed response does nothing further.
 */
package com.jalrovia.app.base.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.base.contract.ShowLoadView;
import com.base.util.SPUtils;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.base.bean.MineUserInfoBean;
import com.jalrovia.app.base.contract.BaseDictContract;
import com.jalrovia.app.base.contract.BaseUpdateUserInfoView;
import com.jalrovia.app.base.contract.BaseUserInfoView;
import com.jalrovia.app.base.upload.UserInfoUploadBean;

public class BaseUserPresenter<V extends ShowLoadView> extends BaseDictPresenter<V> implements BaseDictContract.Presenter {

    /**
     * 获取用户信息
     */
    public void getUserInfo(boolean showLoading) {
        // The view is taken at request time; if it does not implement BaseUserInfoView, the
        // response data is dropped.
        ShowLoadView view = getView();
        addObservable(getService(UserApiService.class).getUserInfo(),
                new BaseObserver(new BaseObserveResponse<BaseResponse<MineUserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineUserInfoBean> response) {
                        if (view instanceof BaseUserInfoView) {
                            ((BaseUserInfoView) view).initUserInfo(response.data);
                        }
                    }

                    @Override
                    public void onFault(BaseResponse<MineUserInfoBean> response) {

                    }
                }, getView()), showLoading);
    }

    /**
     * 更新用户信息
     */
    protected void updateUserInfo(UserInfoUploadBean uploadBean, boolean showLoading) {
        ShowLoadView view = getView();
        addObservable(getService(UserApiService.class).updateUserInfo(uploadBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only a non-empty avatarUrl or nickName is copied into the user cached by
                        // SPUtils; a null or empty value leaves the cached one unchanged.
                        if (!TextUtils.isEmpty(uploadBean.avatarUrl)) {
                            UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
                            userInfo.avatarUrl = uploadBean.avatarUrl;
                            SPUtils.getInstance().setUserInfo(userInfo);
                        }
                        if (!TextUtils.isEmpty(uploadBean.nickName)) {
                            // Each field is read, changed and saved on its own, so a nickName-only
                            // update leaves the cached avatar as it was.
                            UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
                            userInfo.nickName = uploadBean.nickName;
                            SPUtils.getInstance().setUserInfo(userInfo);
                        }
                        // The cached user is updated before the view is notified.
                        if (view instanceof BaseUpdateUserInfoView) {
                            ((BaseUpdateUserInfoView) view).updateUserInfoSuccess();
                        }
                    }

                    // A failure leaves both the cache and the view untouched.
                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                }, getView()), showLoading);
    }
}
