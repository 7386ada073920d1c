/*
 * Contract for views that switch among error, empty, loading and server-error layouts, with the
 * four state values checked at compile time through the ViewState annotation.
 */
package com.base.contract;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BaseErrorView {

    /**
     * 错误
     */
    int VIEW_STATE_ERROR = 0X0001;
    /**
     * 数据为空
     */
    int VIEW_STATE_EMPTY = 0X0002;

    /**
     * 正在加载中
     */
    int VIEW_STATE_LOADING = 0X0003;

    /**
     * 服務器錯誤
     */
    int VIEW_STATE_SERVICE_ERROR = 0X0004;

    /**
     * Source retention means the IntDef only feeds lint checks; at runtime the state is a plain
     * int, so other values can still arrive.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {VIEW_STATE_ERROR, VIEW_STATE_EMPTY, VIEW_STATE_LOADING, VIEW_STATE_SERVICE_ERROR})
    public @interface ViewState {
    }

    /**
     * 显示错误布局
     *
     * @param state
     */
    void showError(@ViewState int state);

    void initLoadData();

    /**
     * 显示错误布局
     *
     * @param state
     */
    void showError(String msg, @ViewState int state);

    /**
     * 显示空布局
     */
    void showEmpty();

    /**
     * 带图标和文字的
     *
     * @param msg     文字
     * @param drawRes 图标
     */
    @Deprecated
    void showEmpty(String msg, int drawRes);

    /**
     * 隐藏错误布局
     */
    void hideErrorLayout();
}
