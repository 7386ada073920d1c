/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.Bugly, crash report and upgrade check): the real
 * SDK reports to its vendor's servers from init, which may not happen here, so init does nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
