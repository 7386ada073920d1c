/*
 * Pulls resultStatus out of a semicolon-separated result string; the field stays null when the
 * input is empty or no segment matches.
 */
package com.velnetor.normallib.rp.alipay;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果，形如 resultStatus={9000};memo={};result={...}
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String prefix = "resultStatus={";
        for (String resultParam : rawResult.split(";")) {
            // The status is the text between the prefix and the last '}', so "resultStatus={abc}"
            // gives "abc". The length check rejects a segment with no closing brace, and a later
            // matching segment overwrites an earlier one.
            int end = resultParam.lastIndexOf("}");
            if (resultParam.startsWith(prefix) && end >= prefix.length()) {
                resultStatus = resultParam.substring(prefix.length(), end);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
