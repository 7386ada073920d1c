/*
 * Searches videos by keyword one page at a time. Before handing a page to the view, it loads every
 * cover through Glide and records its pixel width and height on the bean for the two-column
 * staggered grid. Each cover load is wrapped in an Observable that emits its bean once, and zip
 * waits for all of them. Only then is the whole page passed to UIUtil.setListLoad through the
 * handler.
 */
package com.jalrovia.app.ui.main.presennter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.base.BaseApp;
import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.bean.BaseListResponse;
import com.base.bean.TikTokBean;
import com.base.util.HandlerUtil;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrovia.app.R;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.main.contract.SearchResultContract;
import com.jalrovia.app.ui.main.upload.SearchResultUploadBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * describe: 搜索结果：按关键字搜索，封面的宽高用于两列瀑布流
 */
public class SearchResultPresenter extends BaseDictPresenter<SearchResultContract.View> implements SearchResultContract.Presenter {

    @Override
    public void getSearchKeyWords(final int page, String keyWords) {
        // Builds the paging request for this page number, then adds the keyword.
        SearchResultUploadBean bean = HttpParamUtil.getParamDeftListBean(page, SearchResultUploadBean.class);
        bean.search = keyWords;
        addObservable(getService(AppApiService.class).searchKeyWords(bean),
                new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<TikTokBean> response) {
                        // The page is not shown yet; getImgData shows it once all cover sizes are
                        // known.
                        getImgData(response.data, page);
                    }

                    @Override
                    public void onFault(BaseListResponse<TikTokBean> response) {

                    }
                }, getView()));
    }

    /**
     * 读取每个封面的宽高后再显示列表
     */
    private void getImgData(final List<TikTokBean> list, final int pageNum) {
        // A null page becomes an empty list, so showList still runs and the view can finish
        // loading.
        final List<TikTokBean> data = list == null ? new ArrayList<TikTokBean>() : list;
        List<Observable<TikTokBean>> observables = new ArrayList<>();
        for (final TikTokBean bean : data) {
            setVideoUrl(bean);
            // Nothing runs until zip subscribes. Each subscription starts one Glide load for this
            // bean.
            Observable<TikTokBean> observable = Observable.create(new ObservableOnSubscribe<TikTokBean>() {
                @Override
                public void subscribe(final ObservableEmitter<TikTokBean> emitter) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_video_def_pic)
                            .error(R.mipmap.ic_video_def_pic)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(BaseApp.sContext)
                            .asBitmap()
                            .load(TextUtils.isEmpty(bean.photoUrl) ? R.mipmap.ic_video_def_pic : bean.photoUrl)
                            .apply(options)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The sizes are written straight onto the bean in the shared
                                    // list, which showList later passes to the view.
                                    bean.height = resource.getHeight();
                                    bean.width = resource.getWidth();
                                    emitter.onNext(bean);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    //封面加载失败按默认图片的比例
                                    if (errorDrawable != null) {
                                        // With a null error drawable, the bean keeps its previous
                                        // width and height.
                                        bean.height = errorDrawable.getIntrinsicHeight();
                                        bean.width = errorDrawable.getIntrinsicWidth();
                                    }
                                    // Emitting on failure too stops zip from waiting forever for
                                    // this cover.
                                    emitter.onNext(bean);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                }
            }).subscribeOn(Schedulers.io());
            observables.add(observable);
        }

        // zip waits until every cover Observable has emitted; the combined value is ignored, and
        // only completion matters. With an empty list it completes immediately.
        Observable.zip(observables, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] objects) {
                return "";
            }
        }).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                // Even on error the page is shown, with whatever sizes were set by then.
                showList(data, pageNum);
            }

            @Override
            public void onComplete() {
                showList(data, pageNum);
            }
        });
    }

    private void showList(final List<TikTokBean> list, final int pageNum) {
        // Posted through HandlerUtil. The view check skips the update if the view is gone by the
        // time it runs.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    UIUtil.setListLoad(getView(), pageNum, list);
                }
            }
        });
    }
}
