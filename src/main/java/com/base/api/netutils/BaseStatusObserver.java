/*
 * Receives RxJava results of type BaseResponse and splits them into success and fault, updating an
 * optional ShowErrorView and reporting to a BaseObserveResponse callback. onNext sends code "0" to
 * onSuccess and any other code to onFault with the response. onError maps the exception type to a
 * message on the view, then calls onFault(null). onComplete only hides loading. The view is
 * null-checked in onNext and onComplete, but the callback is called without a check, so it must be
 * non-null.
 */
package com.base.api.netutils;

import android.text.TextUtils;
import android.util.Log;

import com.base.bean.BaseResponse;
import com.base.contract.BaseErrorView;
import com.base.contract.ShowErrorView;
import com.base.util.UIUtil;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class BaseStatusObserver<T extends BaseResponse> extends DisposableObserver<T> {
    /**
     * Protected so subclasses can reach the view; it may be null, which is why most calls on it
     * are guarded.
     */
    protected ShowErrorView mView;
    /**
     * Receives exactly one onSuccess or onFault per result handled in onNext, and onFault(null)
     * from onError.
     */
    private BaseObserveResponse mBaseObserveResponse;


    public BaseStatusObserver(BaseObserveResponse baseObserveResponse,ShowErrorView view) {
        this.mView = view;
        mBaseObserveResponse = baseObserveResponse;
    }


    @Override
    public void onStart(){
    }

    @Override
    public void onError(Throwable e) {

        // mView may be null here, yet the branches below call it without a check, so
        // any NPE they throw is caught below in the catch.
        if (mView != null) {
            // The error state and hidden loader are set before the message lookup, so the layout
            // switches even if a message call below throws.
            mView.showError(BaseErrorView.VIEW_STATE_ERROR);
            mView.hideLoading();
        }

        try {
            if (e instanceof SocketTimeoutException) {
                if (mView != null) {
                    mView.showErrorInfo("请求超时");
                }
            } else if (e instanceof ConnectException) {
                mView.showErrorInfo("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                mView.showErrorInfo("安全证书异常");
            } else if (e instanceof HttpException) {
                // The HTTP status comes from Retrofit's exception: 504 and 404 get their own
                // messages, and any other status, such as 500, gets the generic one.
                int code = ((HttpException) e).code();
                if (code == 504) {
                    mView.showErrorInfo("网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    mView.showErrorInfo("请求的地址不存在");
                } else {
                    mView.showErrorInfo("请求失败");
                }
            } else if(e instanceof UnknownHostException){
                mView.showErrorInfo("域名解析失败");
            }else {
                // Any other exception type shows its raw message, which can be null.
                mView.showErrorInfo(e.getMessage());
            }
        } catch (Exception r) {

            r.printStackTrace();

        } finally {
            Log.e("BaseObserver", "error:" + e.getMessage());
        }
        // Passing null lets the callback tell a transport error apart from a server-reported
        // failure, which passes the whole response.
        mBaseObserveResponse.onFault(null);
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        String code=baseResponse.code;
        // TextUtils.equals accepts null, so a response with a missing code does not throw here and
        // goes to the fault branch.
        if (TextUtils.equals(code,"0")){
            if (mView != null) {
                mView.hideErrorLayout();
            }
            mBaseObserveResponse.onSuccess(baseResponse);
        }else{
            // Codes "255" and "1070" show the logout dialog with the server msg instead of the
            // view message, but the error state below is still set.
            if (TextUtils.equals(code,"255") || TextUtils.equals(code,"1070")){
                UIUtil.showLogoutDialog(baseResponse.msg);
            }else if (mView != null) {
                mView.showErrorInfo(baseResponse.msg);
            }
            if (mView != null) {
                mView.showError(baseResponse.msg, BaseErrorView.VIEW_STATE_ERROR);
            }

            mBaseObserveResponse.onFault(baseResponse);
        }

    }

    @Override
    public void onComplete() {
        //BaseActivity上的方法，隐藏加载框
        if (mView != null) {
         // A stream ends with either onComplete or onError, and both paths hide loading.
         mView.hideLoading();
        }
    }


}
