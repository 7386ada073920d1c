/*
 * Receives the pay result that the WeChat SDK delivers by starting this activity. It decodes the
 * intent with the IWXAPI held by WechatPay, forwards the error code of a pay response to
 * WechatPay.onPayResp, and closes.
 */
package com.jalrovia.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.util.LogUtil;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调，交给 WechatPay.onPayResp
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WechatPay.getInstance().getWXApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result being handled when a
        // running instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d(TAG, "微信支付errCode为：" + resp.errCode);
        // Only pay responses are forwarded, but any response closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPay.getInstance().onPayResp(resp.errCode);
        }
        finish();
    }
}
