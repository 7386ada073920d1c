/*
 * Drives the publish screen. Dictionary loading and picture upload come from the base presenter,
 * and submitting calls either the add or the save endpoint. For a video it first fixes a cover
 * path, has FFmpeg write one frame there, and on success uploads that file as a picture. FFmpeg
 * callbacks go through showLoadingView to toggle the loader and show messages on the UI thread.
 * The cover path stays in mVideoImgUrl across calls, so deleteVideoImgUrl can later remove the
 * same file.
 */
package com.jalrovia.app.ui.publish.presenter;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.util.PicPathUtil;
import com.luoye.bzmedia.FFmpegCMDUtil;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.publish.contract.PublishContract;
import com.jalrovia.app.ui.publish.upload.PublishUploadBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PublishPresenter extends BaseDictPresenter<PublishContract.View> implements PublishContract.Presenter {

    /**
     * Local path of the extracted cover frame. setVideoImgUrl sets it once, and later extractions
     * and deleteVideoImgUrl reuse it.
     */
    private String mVideoImgUrl;

    @Override
    public void getIndustryList() {
        getDictList("IndustryType");
    }

    @Override
    public void uploadImg(Activity activity, Uri uri) {
        // The content Uri is resolved to a real file path before the base upload.
        uploadPic(PicPathUtil.getRealPathFromUriAboveApi19(activity, uri));
    }

    @Override
    public void submitOrder(PublishUploadBean bean, boolean isAdd) {
        // isAdd true sends the bean to addOrderBusiness, and false sends it to saveOrderById.
        addObservable(isAdd ? getService(AppApiService.class).addOrderBusiness(bean) : getService(AppApiService.class).saveOrderById(bean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The server message is shown first, then the view is told that the submit
                // succeeded.
                getView().showErrorInfo(response.msg);
                getView().submitOrderSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> response) {
            }
        }, getView()), true);
    }

    @Override
    public void uploadVideoImg(Activity activity, String videoPath) {
        // The path must exist before the command is built, because it is FFmpeg's output file.
        setVideoImgUrl(activity);
        // Grabs one frame at the one-second mark; -y overwrites an existing file. The arguments
        // are passed as separate elements, so paths may contain spaces.
        FFmpegCMDUtil.executeFFmpegCommand(new String[]{"ffmpeg", "-y", "-i", videoPath, "-ss", "00:00:1", "-vframes", "1", mVideoImgUrl}, new FFmpegCMDUtil.OnActionListener() {
            @Override
            public void start() {
                showLoadingView(activity, true, "");
            }

            @Override
            public void progress(int progress, long progressTime) {
                showLoadingView(activity, true, "");
            }

            @Override
            public void fail(int code, String msg) {
                // Finishing callbacks hide the loader; only failure and cancel show a message.
                showLoadingView(activity, false, msg);
            }

            @Override
            public void success() {
                showLoadingView(activity, false, "");
                // The frame file is uploaded only once FFmpeg reports success.
                uploadPic(mVideoImgUrl);
            }

            @Override
            public void cancel() {
                showLoadingView(activity, false, "已取消");
            }
        });
    }

    private void setVideoImgUrl(Activity activity) {
        // The name is fixed on first use, so later videos write to the same file, which the -y
        // flag allows.
        if (TextUtils.isEmpty(mVideoImgUrl)) {
            // The directory is the shared DCIM folder plus the package name, created when missing.
            String path = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + activity.getPackageName();
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            Date curDate = new Date(System.currentTimeMillis());
            // The file name is IMAGE_, then the current time as yyyyMMdd_HHmmss, then .jpg.
            mVideoImgUrl = path + File.separator + "IMAGE_" + formatter.format(curDate) + ".jpg";
        }
    }

    @Override
    public void deleteVideoImgUrl() {
        // Returns when no cover path was ever made, so there is nothing to delete.
        if (TextUtils.isEmpty(mVideoImgUrl)) {
            return;
        }
        File file = new File(mVideoImgUrl);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    private void showLoadingView(Activity activity, boolean isShow, String msg) {
        // View updates are posted to the UI thread. An empty msg only toggles the loader, while a
        // non-empty one is also shown to the user.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(isShow);
                if (!TextUtils.isEmpty(msg)) {
                    getView().showErrorInfo(msg);
                }
            }
        });
    }
}
