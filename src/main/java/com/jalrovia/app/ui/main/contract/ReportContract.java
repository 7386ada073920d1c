/*
 * Declares the report screen contract: the presenter loads report options, uploads the chosen
 * image Uris and submits the report. The view gets loading, dictionary-list and upload-success
 * callbacks, plus reportSuccess.
 */
package com.jalrovia.app.ui.main.contract;

import android.app.Activity;
import android.net.Uri;

import com.base.contract.BaseUploadSuccessCallBackView;
import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictListView;
import com.jalrovia.app.ui.main.upload.OrderReportUploadBean;

import java.util.List;

/**
 * describe: 举报界面契约类
 */

public interface ReportContract {

    interface View extends ShowLoadView, BaseDictListView, BaseUploadSuccessCallBackView {
        void reportSuccess();
    }

    interface Presenter {

        void getReportList();

        void uploadPic(Activity mContext, List<Uri> mDatas);

        void submitReport(OrderReportUploadBean orderReportBean);


    }
}
