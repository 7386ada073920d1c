/*
 * Loads the user's collected videos page by page and toggles a video's collected state.
 * getCollectList posts a paged request, and on success getImgData runs setVideoUrl on each item.
 * It then fetches each cover image through Glide to record its pixel width and height on the item.
 * Only after every cover has reported does it hand the whole page to the view through
 * UIUtil.setListLoad. videoCollect picks the add or delete call by type and reports the new state
 * together with the row position.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.base.BaseApp;
import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.bean.upload.BaseUploadListBean;
import com.base.contract.ListDataView;
import com.base.util.HandlerUtil;
import com.base.util.HttpParamUtil;
import com.base.util.LogUtil;
import com.base.util.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrovia.app.R;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.main.upload.OrderVideoCollectUploadBean;
import com.jalrovia.app.ui.mine.contract.MineCollectContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineCollectPresenter extends BaseDictPresenter<MineCollectContract.View> implements MineCollectContract.Presenter {
    @Override
    public void getCollectList(final int page, Context context) {
        // HttpParamUtil builds the request bean with its default paging fields filled for this
        // page number; the context argument is not used.
        BaseUploadListBean bean = HttpParamUtil.getParamDeftListBean(page, BaseUploadListBean.class);
        addObservable(getService(AppApiService.class).collectList(bean),
                new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<TikTokBean> response) {
                        // The page is not shown yet; getImgData first sizes every cover and only
                        // then passes the rows on.
                        getImgData(response.data, page);
                    }

                    @Override
                    public void onFault(BaseListResponse<TikTokBean> response) {

                    }
                }, getView()));
    }

    /**
     * Each item gets one Observable that emits that same item once its cover size is known, and
     * zip then acts as a join over all of them.
     */
    private void getImgData(final List<TikTokBean> list, final int pageNum) {
        List<Observable<TikTokBean>> list_ = new ArrayList<>();
        for (final TikTokBean bean : list) {
            // setVideoUrl runs on each item before its image request is built.
            setVideoUrl(bean);
            Observable<TikTokBean> observable = Observable.create(new ObservableOnSubscribe<TikTokBean>() {
                @Override
                public void subscribe(final ObservableEmitter<TikTokBean> emitter) throws InterruptedException {
                    // The default video picture serves as both placeholder and error image, and
                    // DiskCacheStrategy.ALL keeps both source and transformed data on disk.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_video_def_pic)
                            .error(R.mipmap.ic_video_def_pic)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存
                    Glide.with(BaseApp.sContext)
                            .asBitmap()
                            .load(TextUtils.isEmpty(bean.photoUrl) ? R.mipmap.ic_video_def_pic : bean.photoUrl)
                            .apply(options)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Width and height are written onto the same bean objects held
                                    // in list, so the list passed to the view later carries them.
                                    bean.height = resource.getHeight();
                                    bean.width = resource.getWidth();
                                    emitter.onNext(bean);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // On failure the item takes the error drawable's intrinsic
                                    // size; if no drawable is given, width and height keep
                                    // whatever values they had. Either way the item is still
                                    // emitted, so zip is not held back.
                                    if (errorDrawable != null) {
                                        bean.height = errorDrawable.getIntrinsicHeight();
                                        bean.width = errorDrawable.getIntrinsicWidth();
                                    }
                                    emitter.onNext(bean);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    LogUtil.d("111111111");
                                }
                            });
                }
            }).subscribeOn(Schedulers.io());
            list_.add(observable);
        }

        // zip waits until every source has emitted once; the combined value is unused, so the
        // empty string is only a token. With an empty page the source list is empty and zip
        // completes at once, so the view still receives that empty page.
        Observable.zip(list_, new Function<Object[], Object>() {

            @Override
            public Object apply(Object[] objects) {
                return "";
            }
        }).subscribe(new Observer<Object>() {

            @Override
            public void onComplete() {
                // On completion the page goes to the view through HandlerUtil.postDelayed rather
                // than being passed directly from the zip's callback.
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIUtil.setListLoad(getView(), pageNum, list);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // An error still hands the page to the view, with whatever sizes were set so far.
                UIUtil.setListLoad(getView(), pageNum, list);
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void videoCollect(String business, String orderId, final int position, final int type) {
        OrderVideoCollectUploadBean bean = new OrderVideoCollectUploadBean();
        bean.business = business;
        bean.orderId = orderId;
        // type 0 adds the collection; any other value removes it.
        addObservable(type == 0 ? getService(AppApiService.class).collectAdd(bean) : getService(AppApiService.class).collectDel(bean),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // result is the new state: 1 after an add and 0 after a removal. For
                        // example, type 1 calls collectDel and reports 0 for the given position.
                        int result = 0;
                        if(type == 0){
                            result = 1;
                        }
                        getView().initVideoCollect(result,position);
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                }, getView()), true);
    }
}
