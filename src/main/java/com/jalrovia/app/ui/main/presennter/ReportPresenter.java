/*
 * Presenter for the report screen. It fetches report reasons from the ReportType dictionary and
 * converts picked image URIs to file paths for the inherited upload. It also posts the filled
 * report bean and tells the view when that succeeds.
 */
package com.jalrovia.app.ui.main.presennter;

import android.app.Activity;
import android.net.Uri;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.util.PicPathUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.main.contract.ReportContract;
import com.jalrovia.app.ui.main.upload.OrderReportUploadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 举报：举报理由、上传图片、提交
 */
public class ReportPresenter extends BaseDictPresenter<ReportContract.View> implements ReportContract.Presenter {

    @Override
    public void getReportList() {
        getDictList("ReportType");
    }

    @Override
    public void uploadPic(Activity activity, List<Uri> datas) {
        // A null list still triggers the upload, just with no paths.
        List<String> paths = new ArrayList<>();
        if (datas != null) {
            for (Uri uri : datas) {
                // Each URI becomes a file system path, kept in the same order as the picked
                // images.
                paths.add(PicPathUtil.getRealPathFromUriAboveApi19(activity, uri));
            }
        }
        uploadPic(paths, true);
    }

    @Override
    public void submitReport(OrderReportUploadBean orderReportBean) {
        addObservable(getService(AppApiService.class).orderReport(orderReportBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A failed submit leaves the view untouched.
                getView().reportSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        }, getView()), true);
    }
}
