/*
 * Loads the blacklist page by page, and sends a user number to the deleteBlack endpoint; after a
 * successful deleteBlack call the view's initLoadData is called.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.upload.BaseUploadListBean;
import com.base.presenter.BasePresenter;
import com.base.util.ConstantValue;
import com.base.util.UIUtil;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.ui.mine.bean.MineSettingBlackBean;
import com.jalrovia.app.ui.mine.contract.MineSettingBlackContract;
import com.jalrovia.app.ui.mine.upload.MineFollowUploadBean;

/**
 * 黑名单设置页面 Presenter
 */
public class MineSettingBlackPresenter extends BasePresenter<MineSettingBlackContract.View> implements MineSettingBlackContract.Presenter {
    @Override
    public void getBlackList(final int page) {
        // The page index comes from the caller and the page size from the shared
        // ConstantValue.PAGE_SIZE; for page 3 the request carries current 3 with that size.
        BaseUploadListBean uploadUserListBean = new BaseUploadListBean();
        uploadUserListBean.current = page;
        uploadUserListBean.size = ConstantValue.PAGE_SIZE;
        addObservable(getService(UserApiService.class).getBlackList(uploadUserListBean)
                , new BaseListObserver(new BaseObserveResponse<BaseListResponse<MineSettingBlackBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<MineSettingBlackBean> result) {
                        // The requested page, captured as final, is passed with the rows to the
                        // shared list loader.
                        UIUtil.setListLoad(getView(), page, result.data);
                    }

                    @Override
                    public void onFault(BaseListResponse<MineSettingBlackBean> result) {
                    }
                }, getView()));
    }

    @Override
    public void setBlack(String userNumber) {
        // The request carries only userNumber and goes to the deleteBlack endpoint.
        MineFollowUploadBean uploadBean = new MineFollowUploadBean();
        uploadBean.userNumber = userNumber;
        addObservable(getService(UserApiService.class).deleteBlack(uploadBean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // The list is not edited locally; success only asks the view to load its data
                // again.
                getView().initLoadData();
            }

            @Override
            public void onFault(BaseResponse<String> result) {
            }
        }, getView()), true);
    }
}
