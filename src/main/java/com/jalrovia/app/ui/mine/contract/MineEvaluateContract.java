/*
 * The presenter offers uploadPics for a list of image paths and addOrderEvaluate for a
 * MineOrderEvaluateUploadBean. The view gets upload results through BaseUploadSuccessCallBackView
 * and completion through addOrderEvaluateSuccess.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.BaseUploadSuccessCallBackView;
import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.mine.upload.MineOrderEvaluateUploadBean;

import java.util.List;

public interface MineEvaluateContract {
    interface Presenter {
        void uploadPics(List<String> picList);

        void addOrderEvaluate(MineOrderEvaluateUploadBean bean);
    }

    interface View extends ShowLoadView, BaseUploadSuccessCallBackView {
        void addOrderEvaluateSuccess();
    }
}
