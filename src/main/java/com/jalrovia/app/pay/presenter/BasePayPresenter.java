/*
 * Sends payment requests and routes their outcomes to the view. goPay builds a PayUploadBean and,
 * depending on payType, calls the WeChat, Alipay or balance endpoint. WeChat and Alipay responses
 * then launch the matching SDK, and every path ends in payResult, which reports only to a
 * BasePayView. withdrawBalance first asks whether a pay password is set. It then either hands off
 * to the app's PayEventListener or shows a reused popup that passes the entered password to a
 * PayBasePayPsdView. All requests go through addObservable from BaseUploadDataPresenter.
 */
package com.jalrovia.app.pay.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.contract.ShowLoadView;
import com.base.presenter.BaseUploadDataPresenter;
import com.base.util.PayResult;
import com.base.util.ToastUtil;
import com.jalrovia.app.pay.api.PayApiService;
import com.jalrovia.app.pay.bean.PayUploadBean;
import com.jalrovia.app.pay.bean.WeChatResultBean;
import com.jalrovia.app.pay.imp.PayLibImpl;
import com.jalrovia.app.pay.view.BasePayView;
import com.jalrovia.app.pay.view.PayBasePayPsdView;
import com.jalrovia.app.pay.view.inputpsd.PayPsdInputPop;
import com.jalrovia.app.pay.wechat.WechatPay;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * 支付（余额、微信、支付宝）、提现输入支付密码、微信登录
 */
public class BasePayPresenter<V extends ShowLoadView> extends BaseUploadDataPresenter<V> {

    //支付宝支付成功
    private static final String ALI_PAY_SUCCESS = "9000";

    //提现输入支付密码的Pop
    private PayPsdInputPop mPayPsdInputPop;

    /**
     * 支付
     *
     * @param payType   weChatPayTrade / aliPayTrade / balanceTrade 订单支付，weChatPay / aliPay 充值
     * @param amount    金额
     * @param orderType person 个人订单，mch 商家订单
     * @param orderId   订单id，充值为空
     */
    public void goPay(Activity activity, String payType, double amount, String orderType, String orderId) {
        // The arguments are copied as given; orderId may be null for a top-up.
        PayUploadBean uploadBean = new PayUploadBean();
        uploadBean.payType = payType;
        uploadBean.total = amount;
        uploadBean.orderType = orderType;
        uploadBean.orderId = orderId;
        // The view is read once, and every callback below reports to this captured reference
        // rather than calling getView() again.
        ShowLoadView view = getView();
        // Order payment and top-up by WeChat share one endpoint and differ only in the payType
        // sent in the body.
        if (TextUtils.equals(payType, "weChatPayTrade") || TextUtils.equals(payType, "weChatPay")) {
            addObservable(getService(PayApiService.class).weChatPay(uploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<WeChatResultBean>>() {
                @Override
                public void onSuccess(BaseResponse<WeChatResultBean> response) {
                    // Success here only means the order was created; the actual payment result
                    // arrives later through WechatPay's callback.
                    weChatPay(view, response.data);
                }

                @Override
                public void onFault(BaseResponse<WeChatResultBean> response) {
                    // A failed order request is reported to the view as a failed payment.
                    payResult(view, false);
                }
            }, view), true);
        } else if (TextUtils.equals(payType, "aliPayTrade") || TextUtils.equals(payType, "aliPay")) {
            // For Alipay the response data is the order string that payV2 consumes.
            addObservable(getService(PayApiService.class).aliPay(uploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    aliPay(activity, view, response.data);
                }

                @Override
                public void onFault(BaseResponse<String> response) {
                    payResult(view, false);
                }
            }, view), true);
        } else {
            // Any other payType, including null or an unrecognised value, is sent as a balance
            // payment.
            addObservable(getService(PayApiService.class).balancePay(uploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    // The balance payment completes within this request, so success here is final.
                    payResult(view, true);
                }

                @Override
                public void onFault(BaseResponse<String> response) {
                    payResult(view, false);
                }
            }, view), true);
        }
    }

    /**
     * 调起微信支付，结果由 WXPayEntryActivity 经 WechatPay.onPayResp 返回
     */
    private void weChatPay(ShowLoadView view, WeChatResultBean bean) {
        // WechatPay calls back with exactly one of success, error or cancel, and each of them ends
        // in payResult.
        WechatPay.getInstance().doPay(bean, new WechatPay.WechatPayResultCallBack() {
            @Override
            public void onSuccess() {
                payResult(view, true);
            }

            @Override
            public void onError(int error) {
                // The two known error codes get specific toasts, and any other code gets the
                // generic failure message.
                if (error == WechatPay.NO_OR_LOW_WX) {
                    ToastUtil.showToast("未安装微信或微信版本过低");
                } else if (error == WechatPay.ERROR_PAY_PARAM) {
                    ToastUtil.showToast("支付参数错误");
                } else {
                    ToastUtil.showToast("支付失败");
                }
                payResult(view, false);
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast("支付取消");
                payResult(view, false);
            }
        });
    }

    /**
     * 支付宝支付要在子线程调起
     */
    private void aliPay(Activity activity, ShowLoadView view, String orderInfo) {
        // fromCallable defers the blocking payV2 call until addObservable subscribes, so it runs
        // on whatever scheduler that method applies.
        Observable<Map<String, String>> observable = Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true));
        addObservable(observable, new DisposableObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> result) {
                PayResult aliResult = new PayResult(result);
                // Only a status equal to ALI_PAY_SUCCESS counts as paid; any other status,
                // including an empty or missing one, is handled as a failure.
                if (TextUtils.equals(aliResult.getResultStatus(), ALI_PAY_SUCCESS)) {
                    payResult(view, true);
                } else {
                    ToastUtil.showToast("支付失败");
                    payResult(view, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown by payV2 arrives here and is reported as a failure.
                ToastUtil.showToast("支付失败");
                payResult(view, false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A view that does not implement BasePayView gets no callback, so the outcome is silently
     * dropped for it.
     */
    private void payResult(ShowLoadView view, boolean isSuccess) {
        if (!(view instanceof BasePayView)) {
            return;
        }
        if (isSuccess) {
            ((BasePayView) view).paySuccess();
        } else {
            ((BasePayView) view).payError();
        }
    }

    /**
     * 提现：已设置支付密码时输入密码，回调 initPayPsd；未设置时去设置
     */
    public void withdrawBalance(Activity activity) {
        // The view is captured before the request so the popup callback reports to the same view.
        ShowLoadView view = getView();
        addObservable(getService(PayApiService.class).isCheckPayPsd(), new BaseObserver<>(new BaseObserveResponse<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // Boolean.TRUE.equals treats null data the same as false, meaning no password is
                // set.
                if (!Boolean.TRUE.equals(response.data)) {
                    ToastUtil.showToast("请先设置支付密码");
                    // Without a registered listener, the user sees only the toast and nothing else
                    // happens.
                    if (PayLibImpl.getPayEventListener() != null) {
                        PayLibImpl.getPayEventListener().onForgetPayPassword(activity);
                    }
                    return;
                }
                // The popup is created on first use and reused afterwards, so it keeps the
                // activity and view from the first call.
                if (mPayPsdInputPop == null) {
                    mPayPsdInputPop = new PayPsdInputPop(activity, new PayPsdInputPop.OnPsdInputListener() {
                        @Override
                        public void onPsdInput(String psd) {
                            // The entered password reaches only views implementing
                            // PayBasePayPsdView; for other views it is discarded.
                            if (view instanceof PayBasePayPsdView) {
                                ((PayBasePayPsdView) view).initPayPsd(psd);
                            }
                        }
                    });
                }
                // The popup is shown again on each withdrawal, including when it was built on an
                // earlier call.
                mPayPsdInputPop.showPopupWindow();
            }

            // A failed check is ignored here, so no popup appears and the listener is not called.
            @Override
            public void onFault(BaseResponse<Boolean> response) {
            }
        }, view), true);
    }
}
