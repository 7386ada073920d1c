/*
 * Stand-in for the RichAuth one-key login SDK (com.rich.oauth.core.RichAuth, sign-in through the
 * phone carrier). The carrier's service can't be reached here: init answers, but login reports that one-key login is not available, so the app falls back to its other logins.
 * The operator type is read from the SIM.
 */
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {

    private static final String NOT_AVAILABLE = "one-key login is not available here";

    private static final RichAuth sInstance = new RichAuth();

    public static RichAuth getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId, InitCallback callback) {
        callback.onInitSuccess();
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        callback.onTokenFailureResult(NOT_AVAILABLE);
    }

    /**
     * No login page is ever open here, so there is nothing to close.
     */
    public void closeOauthPage() {
    }

    /**
     * "1" China Mobile, "2" China Unicom, "3" China Telecom, from the SIM's MCC+MNC; "0" for any
     * other or no SIM.
     */
    public String getOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return "0";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            case "46001":
            case "46006":
            case "46009":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            default:
                return "0";
        }
    }
}
