/*
 * Loads another user's reviews page by page, sending type as the bean's flag field, and passes
 * each page to the view.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseListResponse;
import com.base.contract.ListDataView;
import com.base.presenter.BasePresenter;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.bean.MineInfoEvaluateBean;
import com.jalrovia.app.ui.mine.contract.MineInfoEvaluateContract;
import com.jalrovia.app.ui.mine.upload.MineInfoEvaluateUploadBean;

public class MineInfoEvaluatePresenter extends BasePresenter<MineInfoEvaluateContract.View> implements MineInfoEvaluateContract.Presenter {

    @Override
    public void getEvaluateList(int page, String id,int type) {
        // HttpParamUtil supplies the paged bean; id is the user number whose reviews are fetched.
        MineInfoEvaluateUploadBean bean = HttpParamUtil.getParamDeftListBean(page, MineInfoEvaluateUploadBean.class);
        bean.userNumber = id;
        bean.flag = type;
        addObservable(getService(AppApiService.class).getEvaluateList(bean),
                new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<MineInfoEvaluateBean>>() {
            @Override
            public void onSuccess(BaseListResponse<MineInfoEvaluateBean> response) {
                // The same page number used for the request is passed on, so the view's list
                // handling knows which page arrived.
                UIUtil.setListLoad(getView(),page,response.data);
            }

            @Override
            public void onFault(BaseListResponse<MineInfoEvaluateBean> response) {

            }
        },getView()));
    }
}
