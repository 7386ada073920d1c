/*
 * Stand-in for the app's TUIKit fork (com.tencent.qcloud.tuicore.util.TUIChatImpl): holds the
 * app's TUIChatEventListener for the chat pieces.
 */
package com.tencent.qcloud.tuicore.util;

import com.tencent.qcloud.tuicore.session.TUIChatEventListener;

public class TUIChatImpl {

    private static TUIChatEventListener sSessionListener;

    public static void setSessionListener(TUIChatEventListener listener) {
        sSessionListener = listener;
    }

    public static TUIChatEventListener getSessionListener() {
        return sSessionListener;
    }
}
