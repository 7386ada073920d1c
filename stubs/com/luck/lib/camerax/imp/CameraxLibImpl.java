/*
 * Stand-in for the app's camerax fork (com.luck.lib.camerax.imp.CameraxLibImpl): holds the app's
 * CameraxEventListener for the camera screen.
 */
package com.luck.lib.camerax.imp;

import com.luck.lib.camerax.interfaces.CameraxEventListener;

public class CameraxLibImpl {

    private static CameraxEventListener sCameraxEventListener;

    public static void setCameraxEventListener(CameraxEventListener listener) {
        sCameraxEventListener = listener;
    }

    public static CameraxEventListener getCameraxEventListener() {
        return sCameraxEventListener;
    }
}
