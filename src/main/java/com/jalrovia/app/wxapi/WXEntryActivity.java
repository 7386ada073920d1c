/*
 * Receives WeChat SDK callback intents using the shared API object from WechatPay. It ignores
 * requests, forwards each response to WechatPay's login handler, and then closes.
 */
package com.jalrovia.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.base.util.LogUtil;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WechatPay.getInstance().getWXApi();
        // handleIntent calls back onReq or onResp on this activity, so api must be set first.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d(TAG, "微信errCode为：" + resp.errCode);
        WechatPay.getInstance().onLoginResp(resp);
        finish();//用于第三方SDK回调完成后将其销毁
    }

}
