/*
 * Callback pair an observer calls with the response on success or on fault.
 */
package com.base.api.netutils;

/**
 * 网络请求
 */

public interface BaseObserveResponse<T> {

    void onSuccess(T response);

    void onFault(T t);

}
