/*
 * Drives another user's profile screen: it loads the profile, follows or unfollows the user, and
 * adds them to or removes them from the block list. Each action sends one request and, on success,
 * calls one view method; the follow action also posts an EventBus event with the user id. The type
 * argument follows one rule in both toggles: 0 means add, any other value means remove, and the
 * view receives 1 or 0 for the new state.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.EventBean;
import com.base.presenter.BasePresenter;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.ui.mine.bean.MineOtherInfoBean;
import com.jalrovia.app.ui.mine.contract.MineInfoContract;
import com.jalrovia.app.ui.mine.upload.MineFollowUploadBean;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class MineInfoPresenter extends BasePresenter<MineInfoContract.View> implements MineInfoContract.Presenter {
    @Override
    public void getOtherInfo(String id) {
        addObservable(getService(UserApiService.class).getOtherInfo(id),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<MineOtherInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineOtherInfoBean> response) {
                // response.data is handed to the view as is.
                getView().initOtherInfo(response.data);
            }

            @Override
            public void onFault(BaseResponse<MineOtherInfoBean> response) {

            }
        },getView()),true);
    }

    @Override
    public void addOrCancelFans(final String id, int type) {
        MineFollowUploadBean request = new MineFollowUploadBean();
        request.userNumber = id;
        // Following posts a bean holding the id, while unfollowing passes the id directly.
        Observable<BaseResponse<String>> observable = type == 0 ? getService(UserApiService.class).saveFollow(request) : getService(UserApiService.class).deleteFollow(id);
        final int status = type == 0?1:0;
        // refresh_code follows status: status 1 (type 0) picks USER_FOLLOW_ON, and status 0 picks
        // USER_FOLLOW_UN.
        int refresh_code = status == 0?EventBean.USER_FOLLOW_UN:EventBean.USER_FOLLOW_ON;
        addObservable(observable,
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // 1 已关注，其他为取关
                        EventBus.getDefault().post(new EventBean(refresh_code, id));
                        getView().addOrCancelFansSuccess(status);
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                },getView()),true);
    }

    @Override
    public void setBlack(final String id, final int type) {
        MineFollowUploadBean request = new MineFollowUploadBean();
        request.userNumber = id;
        // type 0 calls addBlack and any other value calls deleteBlack, both with the same bean.
        Observable<BaseResponse<String>> observable = type == 0 ? getService(UserApiService.class).addBlack(request) : getService(UserApiService.class).deleteBlack(request);
        addObservable(observable,
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // type is final so the callback can read it; the view gets 1 after
                        // blocking and 0 after unblocking.
                        getView().setBlackSuccess( type == 0?1:0);
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                }, getView()),true);
    }
}
