/*
 * Loads and saves the user's identity certificate images for the card settings screen. getUserCert
 * fetches the stored certificate of type "IDENTITY" and hands it to the view. uploadPic decides
 * for each image whether a local file must be uploaded first or a value containing "http" can be
 * reused as it is. It then fills certImgUrlList in front-then-back order and passes the bean to
 * saveUserCard, which posts it and tells the view on success. Every path builds a two-entry list,
 * with front at index 0 and back at index 1.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BasePicBean;
import com.base.bean.BaseResponse;
import com.base.presenter.BaseUploadDataPresenter;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.ui.mine.contract.MineSettingCardContract;
import com.jalrovia.app.ui.mine.upload.MineUserCardUploadBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineSettingCardPresenter extends BaseUploadDataPresenter<MineSettingCardContract.View> implements MineSettingCardContract.Presenter {
    @Override
    public void getUserCert() {
        // On success the response data goes straight to initUserCert; onFault is empty, so a fault
        // makes no view call from this class.
        addObservable(getService(UserApiService.class).getUserCert("IDENTITY"), new BaseObserver(new BaseObserveResponse<BaseResponse<MineUserCardUploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineUserCardUploadBean> bean) {
                getView().initUserCert(bean.data);
            }

            @Override
            public void onFault(BaseResponse<MineUserCardUploadBean> bean) {

            }
        }, getView()), true);
    }

    @Override
    public void uploadPic(MineUserCardUploadBean userCardUploadBean,String pathFront, String pathBack) {
        showLoading(true);
        // A path containing "http" is treated as an already uploaded remote image and reused; any
        // other path is a local file that must be uploaded first. When both are local,
        // uploadPicsAll uploads them in sequence.
        if (!pathFront.contains("http") && !pathBack.contains("http")) {
            uploadPicsAll(userCardUploadBean,pathFront,pathBack);
        } else if (!pathFront.contains("http")) {
            uploadPic(pathFront, new OnUploadPicListener() {
                @Override
                public void onUploadPicListener(String photoUrl) {
                    List<String> urls = new ArrayList<>();
                    urls.add(photoUrl);
                    urls.add(pathBack);
                    userCardUploadBean.certImgUrlList = urls;
                    saveUserCard(userCardUploadBean);
                }
            });
        } else if (!pathBack.contains("http")) {
            // Only the back is local: the existing front value stays at index 0 and the new back
            // URL goes to index 1.
            uploadPic(pathBack, new OnUploadPicListener() {
                @Override
                public void onUploadPicListener(String photoUrl) {
                    List<String> urls = new ArrayList<>();
                    urls.add(pathFront);
                    urls.add(photoUrl);
                    userCardUploadBean.certImgUrlList = urls;
                    saveUserCard(userCardUploadBean);
                }
            });
        } else {
            // Both values already contain "http", so nothing is uploaded and the two are saved
            // unchanged.
            List<String> urls = new ArrayList<>();
            urls.add(pathFront);
            urls.add(pathBack);
            userCardUploadBean.certImgUrlList = urls;
            saveUserCard(userCardUploadBean);
        }
    }

    /**
     * Uploads front then back one after the other and saves once both URLs are known. Example: two
     * local paths give images = [frontUrl, backUrl] before saveUserCard runs.
     */
    private void uploadPicsAll(MineUserCardUploadBean userCardUploadBean,String pathFront,String pathBack) {
        final List<String> images = new ArrayList<>();
        Observable<BaseResponse<BasePicBean>> frontObservable = getObservable(pathFront);
        Observable<BaseResponse<BasePicBean>> backObservable = getObservable(pathBack);
        // The map step runs on the main thread because it follows observeOn(mainThread). So the
        // front URL is added to images before flatMap switches to io and subscribes to the back
        // upload, which keeps the front URL at index 0.
        frontObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseResponse<BasePicBean>, BaseResponse<BasePicBean>>() {
            @Override
            public BaseResponse<BasePicBean> apply(BaseResponse<BasePicBean> basePicBeanBaseResponse) throws Exception {
                images.add(basePicBeanBaseResponse.data.src);
                return basePicBeanBaseResponse;
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<BaseResponse<BasePicBean>, ObservableSource<BaseResponse<BasePicBean>>>() {
            @Override
            public ObservableSource<BaseResponse<BasePicBean>> apply(BaseResponse<BasePicBean> basePicBeanBaseResponse) throws Exception {
                return backObservable;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<BasePicBean>>() {
                    @Override
                    public void accept(BaseResponse<BasePicBean> basePicBeanBaseResponse) throws Exception {
                        // Runs on the main thread after the back upload emits, so images now holds
                        // both URLs in order.
                        images.add(basePicBeanBaseResponse.data.src);
                        userCardUploadBean.certImgUrlList = images;
                        saveUserCard(userCardUploadBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from either upload lands here and shows a try-again message;
                        // saveUserCard is not called.
                        getView().showErrorInfo("上传出错，请稍后重试");
                    }
                });
    }

    @Override
    public void saveUserCard(MineUserCardUploadBean userCardUploadBean) {
        // Posts the bean with whatever certImgUrlList the caller set; only a success reaches the
        // view, through saveUserCardSuccess.
        addObservable(getService(UserApiService.class).saveUserCert(userCardUploadBean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getView().saveUserCardSuccess();
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        }, getView()), true);
    }
}
