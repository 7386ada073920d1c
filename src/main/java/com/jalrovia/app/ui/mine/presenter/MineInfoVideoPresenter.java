/*
 * Loads another user's video orders page by page and runs setVideoUrl on each one. On the first
 * page it may put a marker row at the top before passing the page to the view.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseListResponse;
import com.base.bean.TikTokBean;
import com.base.contract.ListDataView;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.mine.contract.MineInfoVideoContract;
import com.jalrovia.app.ui.mine.upload.MineInfoVideoUploadBean;

public class MineInfoVideoPresenter extends BaseDictPresenter<MineInfoVideoContract.View> implements MineInfoVideoContract.Presenter {
    @Override
    public void getOtherVideoList(final int page, String id,final int merchantNumber) {
        MineInfoVideoUploadBean bean = HttpParamUtil.getParamDeftListBean(page, MineInfoVideoUploadBean.class);
        bean.userNumber = id;
        addObservable(getService(AppApiService.class).getOtherOrder(bean),
                new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> response) {
                // Every returned item goes through setVideoUrl before the list reaches the view.
                for(TikTokBean bean:response.data){
                    setVideoUrl(bean);
                }
                // Only page 1 with a positive merchantNumber gets an extra first item, an
                // otherwise empty TikTokBean holding that count in urgentOrder. For example, page
                // 1 with 10 rows and merchantNumber 3 yields 11 rows, with index 0 carrying 3. It
                // is added after the loop, so setVideoUrl never sees it, and add(0, …) needs
                // response.data to be a mutable list.
                if(page == 1 && merchantNumber>0){
                    TikTokBean bean = new TikTokBean();
                    bean.urgentOrder = merchantNumber;
                    response.data.add(0,bean);
                }
                UIUtil.setListLoad(getView(),page,response.data);
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {

            }
        },getView()));
    }
}
