/*
 * Uploads the pictures for an order review and submits the review itself, telling the view when
 * the submission succeeds.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.presenter.BaseUploadDataPresenter;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.ui.mine.contract.MineEvaluateContract;
import com.jalrovia.app.ui.mine.upload.MineOrderEvaluateUploadBean;

import java.util.List;

public class MineEvaluatePresenter extends BaseUploadDataPresenter<MineEvaluateContract.View> implements MineEvaluateContract.Presenter {
    @Override
    public void uploadPics(List<String> list) {
        // Delegates to the inherited uploadPic with the flag set to true.
        uploadPic(list,true);
    }

    @Override
    public void addOrderEvaluate(MineOrderEvaluateUploadBean bean) {
        addObservable(getService(AppApiService.class).addOrderEvaluate(bean),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only success reaches the view from here; onFault does nothing in this
                        // class.
                        getView().addOrderEvaluateSuccess();
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                },getView()),true);
    }
}
