/*
 * Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta): keeps the settings the
 * app makes; an upgrade check finds no upgrade, as there is no upgrade server here.
 */
package com.tencent.bugly.beta;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {

    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static int upgradeDialogLayoutId;
    public static String strUpgradeDialogCancelBtn;
    public static boolean enableHotfix;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    /**
     * Finds no upgrade, so no upgrade dialog is shown.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
