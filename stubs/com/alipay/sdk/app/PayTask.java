/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, billing): no payment can be made here,
 * so every payment comes back unpaid, as when the user cancels (resultStatus "6001").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String STATUS_CANCELED = "6001";
    private static final String MEMO_CANCELED = "用户取消";

    public PayTask(Activity activity) {
    }

    /**
     * The result as the SDK's text form: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS_CANCELED + "};memo={" + MEMO_CANCELED + "};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELED);
        result.put("memo", MEMO_CANCELED);
        result.put("result", "");
        return result;
    }
}
