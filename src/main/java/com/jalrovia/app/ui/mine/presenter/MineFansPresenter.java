/*
 * Loads a filtered, sorted, paged list of fan or follow entries and follows or unfollows a user
 * from one of its rows. getListInfo fills a paged bean with type, orderType and nickName and hands
 * each returned page to the view. addOrCancelFans picks the follow or unfollow call. On success it
 * broadcasts the change on the default EventBus before updating the row.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.EventBean;
import com.base.contract.ListDataView;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.ui.mine.bean.MineFansBean;
import com.jalrovia.app.ui.mine.contract.MineFansContract;
import com.jalrovia.app.ui.mine.upload.MineFansUploadBean;
import com.jalrovia.app.ui.mine.upload.MineFollowUploadBean;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class MineFansPresenter extends BasePresenter<MineFansContract.View> implements MineFansContract.Presenter {
    @Override
    public void getListInfo(String nickName, String type,int orderType,int page) {
        MineFansUploadBean bean = HttpParamUtil.getParamDeftListBean(page, MineFansUploadBean.class);
        bean.type = type;
        bean.orderType = orderType;
        bean.nickName = nickName;
        addObservable(getService(UserApiService.class).getFansList(bean),
                new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<MineFansBean>>() {
            @Override
            public void onSuccess(BaseListResponse<MineFansBean> response) {
                UIUtil.setListLoad(getView(),page,response.data);
            }

            @Override
            public void onFault(BaseListResponse<MineFansBean> response) {

            }
        },getView()));
    }

    @Override
    public void addOrCancelFans(final int position, final String id, int type) {
        MineFollowUploadBean bean = new MineFollowUploadBean();
        bean.userNumber = id;
        // type 0 follows by sending the bean; any other type unfollows by passing the raw id.
        Observable<BaseResponse<String>> observable = type == 0?getService(UserApiService.class).saveFollow(bean):getService(UserApiService.class).deleteFollow(id);
        // status is the row's new follow state, and refresh_code picks the matching event. For
        // example, type 0 gives status 1 and USER_FOLLOW_ON, while type 1 gives 0 and
        // USER_FOLLOW_UN.
        final int status = type == 0?1:0;
        int refresh_code = status == 0?EventBean.USER_FOLLOW_UN:EventBean.USER_FOLLOW_ON;
        addObservable(observable,
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The event carries the user id so EventBus subscribers can update that
                        // user; it is posted before the view callback runs.
                        EventBus.getDefault().post(new EventBean(refresh_code, id));
                        getView().addOrCancelFansSuccess(position,status);
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                },getView()),true);
    }
}
