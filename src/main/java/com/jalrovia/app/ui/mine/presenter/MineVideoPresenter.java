/*
 * Drives the user's own order-video list and the actions on its items: paging the list, toggling a
 * favourite, following a video's creator and opening the more-actions popup. Each network call is
 * registered through addObservable with a callback that reports back to the view from getView. The
 * refresh layout handed in by initView is shared state that the list callbacks close when a
 * pull-to-refresh is running. Favourite and follow results are also posted on the default EventBus
 * as EventBean events.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.content.Context;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.api.netutils.BaseObserverList;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.base.presenter.BaseDictOrderPresenter;
import com.jalrovia.app.ui.main.upload.OrderVideoCollectUploadBean;
import com.jalrovia.app.ui.mine.contract.MineVideoContract;
import com.jalrovia.app.ui.mine.upload.MineFollowUploadBean;
import com.jalrovia.app.ui.mine.upload.MineOrderUploadBean;

import org.greenrobot.eventbus.EventBus;

public class MineVideoPresenter extends BaseDictOrderPresenter<MineVideoContract.View> implements MineVideoContract.Presenter {

    /**
     * Held only so the list callbacks can end a running pull-to-refresh; it stays null until
     * initView is called, and every use checks for null.
     */
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void initView(SmartRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
    }

    /**
     * Set while a list request is in flight and cleared by both list callbacks, so a second
     * getOrderVideoList call made before the first answers is dropped rather than queued.
     */
    private boolean mIsLoading = false;

    @Override
    public void getOrderVideoList(int pageNum, int blag, String state, String type) {
        if (mIsLoading) return;
        mIsLoading = true;

        // The paging payload for pageNum comes from HttpParamUtil, and blag and state are added on
        // top of it.
        MineOrderUploadBean mineOrderUploadBean = HttpParamUtil.getParamDeftListBean(pageNum, MineOrderUploadBean.class);
        mineOrderUploadBean.blag = blag;
        mineOrderUploadBean.state = state;
        addObservable(getService(AppApiService.class).getMineOrder(mineOrderUploadBean), new BaseObserverList<>(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> result) {
                // Only a layout in the Refreshing state is finished, so a first load or a
                // load-more leaves the layout alone.
                if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                mIsLoading = false;
                // An empty or null page shows a message and returns before initOrderVideoList, so
                // the view gets no list for that page.
                if (!UIUtil.isListNotEmpty(result.data)) {
                    getView().showErrorInfo("暂无更多视频");
                    return;
                }
                // Each item goes through setVideoUrl from the base presenter before the whole page
                // is handed to the view with its page number.
                for (TikTokBean item : result.data) {
                    setVideoUrl(item);
                }
                getView().initOrderVideoList(pageNum, result.data);
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> baseListResponse) {
                // Clearing the flag here too keeps a failed request from blocking every later
                // load.
                mIsLoading = false;
                if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()));
    }

    @Override
    public void videoCollect(String bId, String oid, int position, int collect) {
        OrderVideoCollectUploadBean uploadBean = new OrderVideoCollectUploadBean();
        uploadBean.business = bId;
        uploadBean.orderId = oid;
        // collect is the item's current state: 0 sends collectAdd, and any other value sends
        // collectDel.
        addObservable(collect == 0 ? getService(AppApiService.class).collectAdd(uploadBean)
                : getService(AppApiService.class).collectDel(uploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // The new state is the flip of the old one: collect 0 gives isCollect 1, which the
                // view gets for the row at position and which picks VIDEO_COLLECT_ON for the event
                // that carries oid.
                int isCollect = collect == 0 ? 1 : 0;
                getView().initVideoCollect(isCollect, position);
                EventBus.getDefault().post(new EventBean(isCollect == 1 ? EventBean.VIDEO_COLLECT_ON : EventBean.VIDEO_COLLECT_UN, oid));
            }

            // A failed call does not call the view, so its favourite state stays as it was.
            @Override
            public void onFault(BaseResponse<String> response) {
            }
        }, getView()));
    }

    @Override
    public void showMorePop(Context context, TikTokBean bean, int position) {
        // Delegates to the popup built in the base presenter and passes the item and its list
        // position through.
        showVideoMorePop(context, bean, position);
    }

    @Override
    public void addFollow(TikTokBean bean, int position) {
        MineFollowUploadBean uploadBean = new MineFollowUploadBean();
        // The video's creator names the user to follow, and the same value goes to the view and to
        // the event on success.
        uploadBean.userNumber = bean.creator;
        addObservable(getService(UserApiService.class).saveFollow(uploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The view is told the row at position is now followed (1), then USER_FOLLOW_ON is
                // posted with the creator.
                getView().initUserFollow(position, bean.creator, 1);
                EventBus.getDefault().post(new EventBean(EventBean.USER_FOLLOW_ON, bean.creator));
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        }, getView()));
    }
}
