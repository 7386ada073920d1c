/*
 * Base MVP presenter that holds its view through a weak reference and collects every subscription
 * it starts in one CompositeDisposable. attach must run first, because it creates both the
 * reference and the container that addObservable and detach use. detach disposes pending
 * subscriptions and drops the view. Subclasses get services from the shared HttpMethods singleton
 * via getApiService or getService and pass the requests to addObservable, which can ask the view
 * to show loading before subscribing.
 */
package com.base.presenter;

import android.text.TextUtils;

import com.base.ApiService;
import com.base.api.netutils.HttpMethods;
import com.base.contract.IPresenter;
import com.base.contract.IView;
import com.base.contract.ShowLoadView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;

/**
 * <p>
 * mvp模式
 * presenter的基类
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    //管理订阅
    private CompositeDisposable mDis;
    //方便使用,弱引用可以防止内存泄漏
    private V mView;
    private WeakReference<V> mViewReference;

    @Override
    public void attach(V view) {
        // The weak reference lets the view be garbage collected while a request is still running;
        // getView then returns null.
        mViewReference = new WeakReference<>(view);
        mDis = new CompositeDisposable();
    }

    private Class<?>[] getInterfaces(Class c) {
        Class<?>[] interfaces = c.getInterfaces();
        if (interfaces == null && !TextUtils.equals(c.getName(), Object.class.getName())) {
            getInterfaces(c.getSuperclass());
        }
        return interfaces;
    }

    @Override
    public void detach() {
        // clear disposes every added observer but leaves the container usable; a later attach
        // replaces it anyway.
        mDis.clear();
        if (mViewReference != null) {
            mViewReference.clear();
            mViewReference = null;
        }
        mView = null;
    }

    @Override
    public boolean isViewAttached() {
        return getView() != null;
    }

    protected V getView() {
        if (mViewReference != null) {
            return mViewReference.get();
        }
        return null;
    }

    protected ApiService getApiService() {
        return HttpMethods.getInstance().getApiService();
    }

    public <T> T getService(Class<T> service) {
        return HttpMethods.getInstance().getService(service);
    }

    /**
     * mvp module订阅
     */
    protected void addObservable(Observable observable, DisposableObserver observer) {
        addObservable(observable, observer, false);
    }

    /**
     * mvp module订阅
     *
     * @param observable    Observable
     * @param observer      DisposableObserver
     * @param isShowLoading 是否显示loading
     */
    protected void addObservable(Observable observable, DisposableObserver observer, boolean isShowLoading) {
        showLoading(isShowLoading);
        // Registering the observer before subscribing means a detach during the request disposes
        // it.
        mDis.add(observer);
        HttpMethods.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 显示loading
     */
    protected void showLoading(boolean isShowLoading) {
        V v = getView();
        // Only views implementing ShowLoadView get the loading call; a null view or a plain IView
        // is skipped silently.
        if (isShowLoading && v != null && v instanceof ShowLoadView) {
            ((ShowLoadView) v).showLoading();
        }
    }

}
