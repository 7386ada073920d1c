/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore.TUICore): the chat screens are not
 * here, so a request to start one by name is kept (the last one) for a run to read.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Bundle;

public class TUICore {

    private static String sLastActivityName;
    private static Bundle sLastParam;

    public static void startActivity(Context context, String activityName, Bundle param) {
        sLastActivityName = activityName;
        sLastParam = param;
    }

    public static String getLastActivityName() {
        return sLastActivityName;
    }

    public static Bundle getLastParam() {
        return sLastParam;
    }
}
