/*
 * Handles BaseListResponse results from an RxJava stream for an optional ShowLoadView, passing
 * each outcome to a BaseObserveResponse callback. onNext sends code "0" to onSuccess, shows the
 * logout dialog for "255" or "1070", and shows the server message for any other code, each non-"0"
 * case calling onFault with the response. Unlike the single-item observer there is no silent "202"
 * case. onError hides loading, picks a message by exception type, logs it and calls onFault with
 * null, checking for a view before each message.
 */
package com.base.api.netutils;

import android.text.TextUtils;
import android.util.Log;

import com.base.bean.BaseListResponse;
import com.base.contract.ShowLoadView;
import com.base.util.UIUtil;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 网络请求
 */

public class BaseObserverList<T extends BaseListResponse> extends DisposableObserver<T> {
    private ShowLoadView mView;//接口
    private BaseObserveResponse mBaseObserveResponse;//接口

    public BaseObserverList(BaseObserveResponse baseObserveResponse, ShowLoadView view) {
        mView = view;
        mBaseObserveResponse = baseObserveResponse;
    }

    /**
     * With no view, only the callback hears results; no loading or message is shown.
     */
    public BaseObserverList(BaseObserveResponse baseObserveResponse) {
        mBaseObserveResponse = baseObserveResponse;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden first, so it ends even when message handling later throws and is
        // caught.
        if (mView != null) {
            mView.hideLoading();
        }
        try {
            //判断e的类型 展示不同的错误
            if (e instanceof SocketTimeoutException) {
                if (mView != null) {
                    mView.showErrorInfo("请求超时");
                }
            } else if (e instanceof ConnectException) {
                if (mView != null) {
                    mView.showErrorInfo("网络连接超时");
                }
            } else if (e instanceof SSLHandshakeException) {
                if (mView != null) {
                    mView.showErrorInfo("安全证书异常");
                }
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                // 504 and 404 get specific texts; other HTTP statuses share the generic failure
                // text.
                if (code == 504) {
                    if (mView != null) {
                        mView.showErrorInfo("网络异常，请检查您的网络状态");
                    }
                } else if (code == 404) {
                    if (mView != null) {
                        mView.showErrorInfo("请求的地址不存在");
                    }
                } else {
                    if (mView != null) {
                        mView.showErrorInfo("请求失败");
                    }
                }
            } else if (e instanceof UnknownHostException) {
                if (mView != null) {
                    mView.showErrorInfo("域名解析失败");
                }
            } else {
                if (mView != null) {
                    mView.showErrorInfo(e.getMessage());
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            Log.e("BaseObserver", "error:" + e.getMessage());
        }

        // Called after the catch and finally, so a failure while showing the message still reaches
        // the callback as null.
        mBaseObserveResponse.onFault(null);

    }

    @Override
    public void onNext(final BaseListResponse response) {
        String code = response.code;
        // The code is compared as a string; a null code matches no case and lands in the generic
        // branch.
        if (TextUtils.equals(code, "0")) {
            mBaseObserveResponse.onSuccess(response);
        } else if (TextUtils.equals(code, "255") || TextUtils.equals(code, "1070")) {
            UIUtil.showLogoutDialog(response.msg);
            mBaseObserveResponse.onFault(response);
        } else {
            // The message is shown only when a view exists; onFault is always called.
            if (mView != null) {
                mView.showErrorInfo(response.msg);
            }
            mBaseObserveResponse.onFault(response);
        }
    }
}
