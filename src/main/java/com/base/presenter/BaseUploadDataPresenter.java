/*
 * Uploads images for a presenter whose view can show loading and errors, and reports results to
 * whichever upload-callback interfaces the view implements. A single path is compressed with Luban
 * and sent as a multipart form part named "file". A list is turned into parts by HttpParamUtil and
 * posted in one uploadPics call. Raw bytes go in a plain image body. Each upload goes through
 * addObservable, so its observer is tracked and disposed on detach. getObservable builds the same
 * single-file request without subscribing, leaving subscription to the caller.
 */
package com.base.presenter;

import android.text.TextUtils;

import com.base.ApiService;
import com.base.BaseApp;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.api.netutils.HttpMethods;
import com.base.api.netutils.OnSuccessAndFaultListener;
import com.base.api.netutils.OnSuccessAndFaultSub;
import com.base.bean.BasePicBean;
import com.base.bean.BaseResponse;
import com.base.contract.BaseUploadDataContract;
import com.base.contract.BaseUploadPicView;
import com.base.contract.BaseUploadSuccessCallBackView;
import com.base.contract.BaseUploadSuccessTypeView;
import com.base.contract.ShowLoadView;
import com.base.util.HttpParamUtil;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class BaseUploadDataPresenter<V extends ShowLoadView> extends BasePresenter<V> implements BaseUploadDataContract.Presenter {
    /**
     * 上传图片
     *
     * @param picPath 文件路径
     */
    protected void uploadPic(String picPath) {
        uploadPic(picPath, null);
    }

    /**
     * 上传图片
     *
     * @param picPath  文件路径
     * @param listener 上传回调
     */
    protected void uploadPic(String picPath, OnUploadPicListener listener) {
        // The view is held in a local, so the callbacks below report to the view that was attached
        // when the upload started, even if the weak reference is cleared later.
        ShowLoadView view = getView();
        File file = null;
        try {
            //压缩图片
            file = Luban.with(BaseApp.sContext).load(picPath).get(picPath);
        } catch (Exception e) {
            // A compression failure leaves file null, so after the toast the method returns
            // without uploading or notifying the listener.
            ToastUtil.showToast("上传出错，请重新选择");
            e.printStackTrace();
        }
        if (null == file) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileRequest = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), fileRequest);
        //设置类型
        builder.setType(MultipartBody.FORM);
        //添加请求体
        MultipartBody requestBody = builder.build();
        // Loading is always shown for single-path uploads; onFault is empty, so a failed response
        // notifies neither the view nor the listener.
        addObservable(getService(ApiService.class).uploadVideo(requestBody),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<BasePicBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BasePicBean> response) {
                        // The view and the listener can both be notified, and both receive the
                        // same returned src.
                        if (view instanceof BaseUploadPicView) {
                            ((BaseUploadPicView) view).uploadPicSuccess(response.data.src);
                        }
                        if (listener != null) {
                            listener.onUploadPicListener(response.data.src);
                        }
                    }

                    @Override
                    public void onFault(BaseResponse<BasePicBean> t) {

                    }
                }, getView()), true);
    }

    /**
     * 上传图片
     *
     * @param selectList    图片
     * @param isShowLoading 是否显示loading
     */
    protected void uploadPic(List<String> selectList, boolean isShowLoading) {
        // what defaults to 0 for callers that do not need to tell requests apart.
        uploadPic(selectList, 0, isShowLoading);
    }

    /**
     * 上传字节流
     *
     * @param bytes         文件字节
     * @param what          请求标识
     * @param isShowLoading 是否显示loading
     */
    public void uploadPic(byte[] bytes, int what, boolean isShowLoading) {
        ShowLoadView view = getView();
        // A null byte array is handled like an empty upload: both callback interfaces receive null
        // at once and no request is made.
        if (null == bytes) {
            if (view instanceof BaseUploadSuccessCallBackView) {
                ((BaseUploadSuccessCallBackView) view).uploadSuccess(null);
            }
            if (view instanceof BaseUploadSuccessTypeView) {
                ((BaseUploadSuccessTypeView) view).uploadSuccess(what, null);
            }
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), bytes);
        // changeBaseUrl runs before getService, so the service used for the byte upload is
        // obtained after the switch.
        HttpMethods.getInstance().changeBaseUrl(com.base.api.http.HttpUrl.host("https://videofile.example/"));
        addObservable(getService(ApiService.class).uploadByte(requestBody),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<BasePicBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BasePicBean> response) {
                        if (view instanceof BaseUploadPicView) {
                            ((BaseUploadPicView) view).uploadPicSuccess(response.data.src);
                        }
                    }

                    @Override
                    public void onFault(BaseResponse<BasePicBean> t) {

                    }
                }, getView()), isShowLoading);
    }

    /**
     * 上传图片
     *
     * @param selectList    图片
     * @param what          请求标识
     * @param isShowLoading 是否显示loading
     */
    protected void uploadPic(List<String> selectList, int what, boolean isShowLoading) {
        ShowLoadView view = getView();
        // When UIUtil.isListNotEmpty rejects the list, BaseUploadSuccessCallBackView gets
        // uploadSuccess(null) and BaseUploadSuccessTypeView gets uploadSuccess(what, null), so the
        // view can carry on without images.
        if (!UIUtil.isListNotEmpty(selectList)) {
            if (view instanceof BaseUploadSuccessCallBackView) {
                ((BaseUploadSuccessCallBackView) view).uploadSuccess(null);
            }
            if (view instanceof BaseUploadSuccessTypeView) {
                ((BaseUploadSuccessTypeView) view).uploadSuccess(what, null);
            }
            return;
        }
        showLoading(isShowLoading);

        MultipartBody.Builder builder = HttpParamUtil.getDefFileBodyBuilder(selectList);
        // Only the parts of the built body are passed, so uploadPics receives them as separate
        // multipart parameters.
        List<MultipartBody.Part> part = builder.build().parts();
        addObservable(getApiService().uploadPics(part), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(List<String> data) {
                // The list of returned strings goes to both callback interfaces if the view
                // implements both.
                if (view instanceof BaseUploadSuccessCallBackView) {
                    ((BaseUploadSuccessCallBackView) view).uploadSuccess(data);
                }
                // what is passed back unchanged, so one view can route results from several
                // uploads it started.
                if (view instanceof BaseUploadSuccessTypeView) {
                    ((BaseUploadSuccessTypeView) view).uploadSuccess(what, data);
                }
            }

            @Override
            public void onFault(String err) {
                // Failures reach the view only as this fixed error message.
                view.showErrorInfo("上传图片错误,请重新上传");
            }

        }, getView()), isShowLoading);
    }

    /**
     * Per-call alternative to BaseUploadPicView for receiving the uploaded picture's src.
     */
    public interface OnUploadPicListener {

        void onUploadPicListener(String data);

    }

    /**
     * 获取长传图片的observable
     *
     * @param picPath 图片路径
     * @return Observable<BaseResponse < BasePicBean>>
     */
    public Observable<BaseResponse<BasePicBean>> getObservable(String picPath) {
        // An empty path or a failed compression yields null, so callers must check for null before
        // subscribing.
        if (TextUtils.isEmpty(picPath))
            return null;
        File file = null;
        try {
            //压缩图片
            file = Luban.with(BaseApp.sContext).load(picPath).get(picPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null == file) {
            return null;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileRequest = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), fileRequest);
        //设置类型
        builder.setType(MultipartBody.FORM);
        //添加请求体
        MultipartBody multipartBody = builder.build();
        return getService(ApiService.class).uploadVideo(multipartBody);
    }
}
