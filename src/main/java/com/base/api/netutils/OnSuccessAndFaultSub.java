/*
 * Receives BaseListResponse results and reports them to an OnSuccessAndFaultListener: code "0"
 * passes the data list to onSuccess, and any other code passes msg to onFault. Transport errors
 * mostly become fixed messages on the ShowLoadView instead of listener calls, and only
 * unrecognised exception types reach onFault. The view is used without null checks, so both
 * constructor arguments must be non-null.
 */
package com.base.api.netutils;

import android.text.TextUtils;
import android.util.Log;

import com.base.bean.BaseListResponse;
import com.base.contract.ShowLoadView;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class OnSuccessAndFaultSub<T extends BaseListResponse> extends DisposableObserver<T> {
    protected ShowLoadView mView;
    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;


    public OnSuccessAndFaultSub(OnSuccessAndFaultListener listener,ShowLoadView view) {
        this.mView = view;
        mOnSuccessAndFaultListener = listener;
    }


    @Override
    public void onStart(){
    }

    @Override
    public void onError(Throwable e) {
        // Runs outside the try, so an exception thrown here skips the message handling and the log
        // below.
        mView.hideLoading();
        try {

            // The listener is not told about a timeout either, so the caller gets no callback for
            // it.
            if (e instanceof SocketTimeoutException) {
                //超时不提示
            } else if (e instanceof ConnectException) {
                mView.showErrorInfo("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                mView.showErrorInfo("安全证书异常");
            } else if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                if (code == 504) {
                    mView.showErrorInfo("网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    mView.showErrorInfo("请求的地址不存在");
                } else {
                    mView.showErrorInfo("请求失败");
                }
            }else if(e instanceof UnknownHostException){
                mView.showErrorInfo("域名解析失败");
            } else {
                // This fallback is the only error path that reaches the listener, with "error:"
                // before the message.
                mOnSuccessAndFaultListener.onFault("error:" + e.getMessage());
            }
        }catch (Exception r){

            r.printStackTrace();

        }finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
        }
    }

    @Override
    public void onNext(BaseListResponse response) {
        String code = response.code;

        if (TextUtils.equals(code, "0")) {
            // The data list is passed as parsed and is null when the JSON has no data key.
            mOnSuccessAndFaultListener.onSuccess(response.data);
        } else {
            String msg = response.msg;
            // Covers any code other than "0", including a null code.
            mOnSuccessAndFaultListener.onFault(msg);
        }
    }

    @Override
    public void onComplete() {
        //BaseActivity上的方法，隐藏加载框
        mView.hideLoading();
    }



}
