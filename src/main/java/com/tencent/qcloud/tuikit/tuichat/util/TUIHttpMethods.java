/*
 * Keeps one shared instance that subscribes observables through HttpMethods and records each
 * observer in a static CompositeDisposable, so onDetach can dispose every tracked request at once.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.base.api.netutils.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class TUIHttpMethods  {
    private TUIHttpMethods() {
        mDis = new CompositeDisposable();
    }
    private static TUIHttpMethods instance = new TUIHttpMethods();
    public static TUIHttpMethods getInstance() {
        return instance;
    }
    private static CompositeDisposable mDis;
    public void addObservable(Observable observable, DisposableObserver mDisposableObserver){
        if(mDis != null){
            // The observer is added to the container before subscribing, so it is already tracked
            // when the request starts.
            mDis.add(mDisposableObserver);
        }
        HttpMethods.getInstance().toSubscribe(observable, mDisposableObserver);
    }
    /**
     * 释放所有网络请求
     */
    public void onDetach() {
        // clear disposes the tracked observers but keeps the container usable for later
        // addObservable calls.
        if (mDis != null) mDis.clear();
    }
}
