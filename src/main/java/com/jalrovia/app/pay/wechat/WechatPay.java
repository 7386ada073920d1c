/*
 * Wraps the WeChat open SDK in one lazily created shared instance that registers the app once,
 * then sends pay, login, customer-service and share requests. Pay and login work in two steps:
 * doPay or doLogin stores the caller's callback and sends a request. The result arrives later,
 * when the SDK response is passed into onPayResp or onLoginResp, which report it and clear the
 * stored callback. Only one callback of each kind is held, so a second doPay before the first
 * response replaces the earlier callback. Shares send a request with no result callback, and
 * detach releases the SDK handle and drops the shared instance.
 */
package com.jalrovia.app.pay.wechat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.base.BaseApp;
import com.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrovia.app.pay.R;
import com.jalrovia.app.pay.bean.WeChatResultBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPay {

    // 没有安装微信或微信版本不支持
    public static final int NO_OR_LOW_WX = 1;
    // 支付参数错误
    public static final int ERROR_PAY_PARAM = 2;
    // 支付失败
    public static final int ERROR_PAY = 3;
    // 支付取消
    public static final int CANCEL_PAY = 4;
    // 支付成功
    public static final int SUCCESS_PAY = 0;
    public static final int WX_NETWORK_ERROR = 5;

    /**
     * Shared instance, created on the first getInstance call and set back to null by detach.
     */
    private static WechatPay mWechatPay;
    /**
     * SDK handle created and registered in the constructor; every request in this class is sent
     * through it.
     */
    private IWXAPI mWXApi;

    /**
     * Pending pay callback, held from doPay until onPayResp reports the result and clears it.
     */
    private WechatPayResultCallBack mPayCallback;
    /**
     * Pending login callback, held from doLogin until onLoginResp reports the result and clears
     * it.
     */
    private WechatLoginResultCallBack mLoginCallback;

    private WechatPay() {
        mWXApi = WXAPIFactory.createWXAPI(BaseApp.sContext, null);
        // Registration happens once per instance, before any sendReq call can reach this handle.
        mWXApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Returns the existing instance, or builds one when none exists or after detach has cleared
     * it.
     */
    public static WechatPay getInstance() {
        if (mWechatPay == null) {
            mWechatPay = new WechatPay();
        }
        return mWechatPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * Raw JSON from the latest doPay call; only that same call parses it.
     */
    private String mPayParam;

    /**
     * Checks run in order: WeChat installed and recent enough, JSON parses, seven fields
     * non-empty. Each failure reports one error code and sends nothing; for example, a string
     * without "sign" parses but fails the emptiness check and gives ERROR_PAY_PARAM.
     */
    public void doPay(String jsonStr, WechatPayResultCallBack callBack) {
        this.mPayParam = jsonStr;
        // The callback is stored before the checks so the error paths below can report through it,
        // and it stays stored for onPayResp.
        this.mPayCallback = callBack;

        if (!check()) {
            if (this.mPayCallback != null) {
                this.mPayCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(this.mPayParam);
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.mPayCallback != null) {
                this.mPayCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        // optString returns an empty string for a missing key, so absent and empty fields both
        // fail here; the amount key is read as packageValue.
        if (TextUtils.isEmpty(json.optString("appid")) || TextUtils.isEmpty(json.optString("partnerid"))
                || TextUtils.isEmpty(json.optString("prepayid")) || TextUtils.isEmpty(json.optString("packageValue"))
                || TextUtils.isEmpty(json.optString("noncestr")) || TextUtils.isEmpty(json.optString("timestamp"))
                || TextUtils.isEmpty(json.optString("sign"))) {
            if (this.mPayCallback != null) {
                this.mPayCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        PayReq request = new PayReq();
        request.appId = json.optString("appid");
        request.partnerId = json.optString("partnerid");
        request.prepayId = json.optString("prepayid");
        request.packageValue = json.optString("packageValue");
        request.nonceStr = json.optString("noncestr");
        request.timeStamp = json.optString("timestamp");
        request.sign = json.optString("sign");
        mWXApi.sendReq(request);
    }

    /**
     * Builds the same request from a bean, but a null bean is rejected before the WeChat check, so
     * it gives ERROR_PAY_PARAM even when WeChat is missing.
     */
    public void doPay(WeChatResultBean bean, WechatPayResultCallBack callBack) {
        this.mPayCallback = callBack;
        if (bean == null) {
            if (this.mPayCallback != null) {
                mPayCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        if (!check()) {
            if (this.mPayCallback != null) {
                this.mPayCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        if (TextUtils.isEmpty(bean.appid) || TextUtils.isEmpty(bean.partnerid)
                || TextUtils.isEmpty(bean.prepayid) || TextUtils.isEmpty(bean.packages)
                || TextUtils.isEmpty(bean.nonceStr) || TextUtils.isEmpty(bean.timeStamp)
                || TextUtils.isEmpty(bean.paySign)) {
            if (this.mPayCallback != null) {
                this.mPayCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        // The bean's packages and paySign fields supply the request's packageValue and sign.
        request.packageValue = bean.packages;
        request.nonceStr = bean.nonceStr;
        request.timeStamp = bean.timeStamp;
        request.sign = bean.paySign;
        mWXApi.sendReq(request);
    }

    /**
     * Maps the SDK pay code: 0 to onSuccess, -2 to onCancel, and anything else, including -1, to
     * onError(ERROR_PAY); for example, -5 gives onError(3). With no pending callback the response
     * is dropped.
     */
    public void onPayResp(int errorCode) {
        if (this.mPayCallback == null) {
            return;
        }
        if (errorCode == 0) {
            this.mPayCallback.onSuccess();
        } else if (errorCode == -1) {
            this.mPayCallback.onError(ERROR_PAY);
        } else if (errorCode == -2) {
            this.mPayCallback.onCancel();
        } else {
            this.mPayCallback.onError(ERROR_PAY);
        }
        // Cleared so that a repeated response cannot fire the same callback twice.
        this.mPayCallback = null;
    }

    /**
     * 联系客服
     */
    public void contactService() {
        // Missing or unsupported WeChat only shows a toast here, since this method has no
        // callback.
        if (!this.mWXApi.isWXAppInstalled()) {
            ToastUtil.showToast("暂未安装微信");
            return;
        }
        // This minimum is higher than the one in check(), so an install that passes check() can
        // still be refused here.
        if (mWXApi.getWXAppSupportAPI() < 671090490) {
            ToastUtil.showToast("当前微信版本不支持客服聊天");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        mWXApi.sendReq(req);
    }

    /**
     * Gate for pay and login: true only when WeChat is installed and its supported API level
     * reaches the minimum.
     */
    private boolean check() {
        if (!this.mWXApi.isWXAppInstalled() || this.mWXApi.getWXAppSupportAPI() < 570425345) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the callback, reports NO_OR_LOW_WX if check() fails, and otherwise sends an auth
     * request whose result comes back through onLoginResp.
     */
    public void doLogin(WechatLoginResultCallBack callBack) {
        this.mLoginCallback = callBack;
        if (!check()) {
            if (mLoginCallback != null) {
                mLoginCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state string travels with the request and returns on the response; onLoginResp does
        // not compare it.
        req.state = "jalrovia_wx_login";
        mWXApi.sendReq(req);
    }

    /**
     * 微信分享网页
     *
     * @param webUrl  跳转链接
     * @param title   标题
     * @param content 内容
     */
    public void shareWeb(final String webUrl, final String title, final String content) {
        // Only installation is checked before sharing, not the API level.
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtil.showToast("您还没有安装微信");
            return;
        }
        // Glide loads the bundled thumbnail asynchronously and the share is sent from its
        // callback, with a null thumbnail when loading fails.
        Glide.with(BaseApp.sContext).asBitmap().load(R.mipmap.base_ic_share_web).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareWeb(webUrl, title, content, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                shareWeb(webUrl, title, content, null);
            }
        });
    }

    /**
     * 微信分享网页
     *
     * @param webUrl   跳转链接
     * @param title    标题
     * @param content  内容
     * @param thumbRes 图片资源ID
     */
    public void shareWeb(final String webUrl, final String title, final String content, final int thumbRes) {
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtil.showToast("您还没有安装微信");
            return;
        }
        // Same flow as the three-argument overload, but the caller picks the thumbnail resource.
        Glide.with(BaseApp.sContext).asBitmap().load(thumbRes).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareWeb(webUrl, title, content, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                shareWeb(webUrl, title, content, null);
            }
        });
    }

    /**
     * 微信分享网页
     *
     * @param webUrl   跳转链接
     * @param title    标题
     * @param content  内容
     * @param thumb 图片
     */
    public void shareWeb(String webUrl, String title, String content, Bitmap thumb) {
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = content;
        // thumb is null when the thumbnail load failed.
        msg.setThumbImage(thumb);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed transaction tag, unlike the time-based tag in shareImage.
        req.transaction = "webpage";
        req.message = msg;
        // Web shares go to a chat session, never the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        mWXApi.sendReq(req);
    }

    /**
     * type 0 sends to a chat session and any other value to the timeline; for example, type 1
     * posts to the timeline.
     */
    public void shareImage(Bitmap bitmap, int type) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // A 100x100 scaled copy becomes the thumbnail, and the aspect ratio is not kept, so a
        // 400x200 image turns into a square.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        msg.setThumbImage(thumbBmp);
        // The caller's bitmap is recycled here, so the caller must not use it after this call.
        bitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each image share its own transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWXApi.sendReq(req);
    }

    /**
     * ERR_OK passes the auth code only when the response is a SendAuth one, user cancel and auth
     * denied both map to onCancel, and any other code reports ERROR_PAY. The callback is cleared
     * in every branch.
     */
    public void onLoginResp(BaseResp baseResp) {
        if (mLoginCallback == null) {
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // An ERR_OK response of another type reports nothing but still clears the login
                // callback.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    mLoginCallback.onSuccess(resp.code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                mLoginCallback.onCancel();
                break;
            default:
                mLoginCallback.onError(ERROR_PAY);
                break;
        }
        mLoginCallback = null;
    }

    /**
     * 微信支付结果回调
     */
    public interface WechatPayResultCallBack {
        void onSuccess();

        void onError(int error);

        void onCancel();
    }

    public interface WechatLoginResultCallBack {
        /**
         * code is the one-time authorization code taken from SendAuth.Resp.
         */
        void onSuccess(String code);

        void onError(int error);

        void onCancel();
    }

    /**
     * Detaches the shared instance's SDK handle and clears the instance, so the next getInstance
     * creates and registers a new handle.
     */
    public void detach() {
        if (mWechatPay != null) {
            mWechatPay.getWXApi().detach();
        }
        mWechatPay = null;
    }
}
