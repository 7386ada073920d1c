package com.base.contract;

/**
 * View binding lifecycle; callers should check isViewAttached before touching the view after async
 * work.
 */
public interface IPresenter<V extends IView> {

    /**
     * 绑定
     *
     * @param view
     */
    void attach(V view);


    /**
     * 解绑
     */
    void detach();

    /**
     * 是否已经绑定了
     *
     * @return
     */
    boolean isViewAttached();

}
