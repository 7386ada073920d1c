/*
 * Loads and saves merchant certification info: a name, a code, one business image and an optional
 * aptitude image. uploadPics decides for each image whether a local file must be uploaded first or
 * a value containing "http" can be reused. Every branch ends in uploadMerchant, which builds the
 * request bean, posts it and calls uploadSuccess on the view when the save succeeds. An empty
 * aptitude path skips the second image entirely.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BasePicBean;
import com.base.bean.BaseResponse;
import com.base.presenter.BaseUploadDataPresenter;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.ui.mine.bean.MineMchCertInfoBean;
import com.jalrovia.app.ui.mine.contract.MineSettingMerchantContract;
import com.jalrovia.app.ui.mine.upload.MchCertInfoUploadBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineSettingMerchantPresenter extends BaseUploadDataPresenter<MineSettingMerchantContract.View> implements MineSettingMerchantContract.Presenter {
    @Override
    public void getMerchantInfo() {
        // On success the fetched info goes to initMerchantInfo; onFault is empty, so a fault makes
        // no view call.
        addObservable(getService(UserApiService.class).getMchCertInfo(), new BaseObserver(new BaseObserveResponse<BaseResponse<MineMchCertInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineMchCertInfoBean> bean) {
                getView().initMerchantInfo(bean.data);
            }

            @Override
            public void onFault(BaseResponse<MineMchCertInfoBean> bean) {

            }
        }, getView()), true);
    }

    @Override
    public void uploadPics(final String name, final String code, final String pathFront, final String pathOther) {
        showLoading(true);
        // An empty pathOther means there is no aptitude image, so only the business image is
        // handled. This check runs first, which also keeps a null pathOther away from the contains
        // calls below.
        if (TextUtils.isEmpty(pathOther)) {
            uploadPicsOnly(name, code, pathFront);
        } else if (!pathFront.contains("http") && !pathOther.contains("http")) {
            uploadPicsAll(name, code, pathFront, pathOther);
        } else if (!pathFront.contains("http")) {
            // Only the business image is local; its new URL replaces pathFront, while pathOther is
            // sent unchanged.
            uploadPic(pathFront, new OnUploadPicListener() {
                @Override
                public void onUploadPicListener(String photoUrl) {
                    uploadMerchant(name, code, photoUrl, pathOther);
                }
            });
        } else if (!pathOther.contains("http")) {
            // Only the aptitude image is local; pathFront already contains "http" and is sent
            // unchanged.
            uploadPic(pathOther, new OnUploadPicListener() {
                @Override
                public void onUploadPicListener(String photoUrl) {
                    uploadMerchant(name, code, pathFront, photoUrl);
                }
            });
        } else {
            // Both values already contain "http", so no upload happens.
            uploadMerchant(name, code, pathFront, pathOther);
        }
    }

    /**
     * Passes "" as the aptitude value, which uploadMerchant treats as no aptitude image.
     */
    private void uploadPicsOnly(final String name, final String code, String pathFront) {
        if (pathFront.contains("http")) {
            uploadMerchant(name, code, pathFront, "");
        } else {
            uploadPic(pathFront, new OnUploadPicListener() {
                @Override
                public void onUploadPicListener(String photoUrl) {
                    uploadMerchant(name, code, photoUrl, "");
                }
            });
        }
    }

    /**
     * Uploads the business image, then the aptitude image. The map step adds the business URL on
     * the main thread before flatMap subscribes to the aptitude upload. So when the final consumer
     * runs, images.get(0) is the business URL and images.get(1) is the aptitude URL.
     */
    private void uploadPicsAll(final String name, final String code, String pathFront, String pathOther) {
        final List<String> images = new ArrayList<>();
        Observable<BaseResponse<BasePicBean>> businessObservable = getObservable(pathFront);
        Observable<BaseResponse<BasePicBean>> aptitudeObservable = getObservable(pathOther);
        businessObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseResponse<BasePicBean>, BaseResponse<BasePicBean>>() {
            @Override
            public BaseResponse<BasePicBean> apply(BaseResponse<BasePicBean> basePicBeanBaseResponse) throws Exception {
                images.add(basePicBeanBaseResponse.data.src);
                return basePicBeanBaseResponse;
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<BaseResponse<BasePicBean>, ObservableSource<BaseResponse<BasePicBean>>>() {
            @Override
            public ObservableSource<BaseResponse<BasePicBean>> apply(BaseResponse<BasePicBean> basePicBeanBaseResponse) throws Exception {
                return aptitudeObservable;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<BasePicBean>>() {
                    @Override
                    public void accept(BaseResponse<BasePicBean> basePicBeanBaseResponse) throws Exception {
                        images.add(basePicBeanBaseResponse.data.src);
                        uploadMerchant(name, code, images.get(0), images.get(1));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error in either upload shows the retry message and no merchant info
                        // is saved.
                        getView().showErrorInfo("上传出错，请稍后重试");
                    }
                });
    }

    private void uploadMerchant(String name, String code, String pathFront, String pathOther) {
        // The bean is built fresh on each call, and each list is created only if the bean left it
        // null.
        MchCertInfoUploadBean uploadBean = new MchCertInfoUploadBean();
        uploadBean.mchName = name;
        uploadBean.mchCode = code;
        if (uploadBean.businessImgUrlList == null) {
            uploadBean.businessImgUrlList = new ArrayList<>();
        }
        uploadBean.businessImgUrlList.add(pathFront);
        // Example: pathOther "" leaves aptitudeImgUrlList untouched, while a non-empty value is
        // added to that list.
        if (!TextUtils.isEmpty(pathOther)) {
            if (uploadBean.aptitudeImgUrlList == null) {
                uploadBean.aptitudeImgUrlList = new ArrayList<>();
            }
            uploadBean.aptitudeImgUrlList.add(pathOther);
        }
        // Only a successful save reaches the view, through uploadSuccess; onFault is empty.
        addObservable(getService(UserApiService.class).saveMchCertInfo(uploadBean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getView().uploadSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        }, getView()), true);
    }

}
