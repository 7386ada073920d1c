/*
 * Receives list responses from an RxJava stream, reports each to a BaseObserveResponse callback
 * and drives a ListDataView. onNext splits on the response code string: "0" goes to onSuccess,
 * "255" or "1070" raise the logout dialog and the error state, and any other code shows the
 * message plus the error state, each non-"0" code reaching onFault with the response. onError sets
 * the error state, hides loading, maps the exception to a message and calls onFault with null, so
 * callers can tell transport failures from server refusals.
 */
package com.base.api.netutils;

import android.text.TextUtils;
import android.util.Log;

import com.base.bean.BaseListResponse;
import com.base.contract.BaseErrorView;
import com.base.contract.ListDataView;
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

public class BaseListObserver<T extends BaseListResponse> extends DisposableObserver<T> {
    protected ListDataView mView;//接口
    private BaseObserveResponse mBaseObserveResponse;//接口

    public BaseListObserver(BaseObserveResponse baseObserveResponse, ListDataView view) {
        mView = view;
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
        if (mView != null) {
            mView.showError(BaseErrorView.VIEW_STATE_ERROR);
            mView.hideLoading();
        }
        try {
            //判断e的类型 展示不同的错误
            if (e instanceof SocketTimeoutException) {
                if (mView != null) {
                    mView.showErrorInfo("请求超时");
                }
            } else if (e instanceof ConnectException) {
                mView.showErrorInfo("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                mView.showErrorInfo("安全证书异常");
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                // HTTP 504 and 404 get their own messages; every other status shares a generic
                // one.
                if (code == 504) {
                    mView.showErrorInfo("网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    mView.showErrorInfo("请求的地址不存在");
                } else {
                    mView.showErrorInfo("请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                mView.showErrorInfo("域名解析失败");
            } else {
                mView.showErrorInfo(e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            Log.e("BaseObserver", "error:" + e.getMessage());
        }

        // Runs after the message step even when that step threw and was caught, so the callback
        // always hears of the failure.
        mBaseObserveResponse.onFault(null);

    }

    @Override
    public void onNext(final BaseListResponse response) {
        String code = response.code;
        // TextUtils.equals accepts a null code, which falls through to the last branch.
        if (TextUtils.equals(code, "0")) {
            mBaseObserveResponse.onSuccess(response);
        } else if (TextUtils.equals(code, "255") || TextUtils.equals(code, "1070")) {
            UIUtil.showLogoutDialog(response.msg);
            if (mView != null) {
                mView.showError(response.msg, BaseErrorView.VIEW_STATE_ERROR);
            }
            mBaseObserveResponse.onFault(response);
        } else {
            if (mView != null) {
                mView.showErrorInfo(response.msg);
                mView.showError(response.msg, BaseErrorView.VIEW_STATE_ERROR);
            }
            mBaseObserveResponse.onFault(response);
        }
    }
}
